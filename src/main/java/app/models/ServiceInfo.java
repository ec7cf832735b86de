/*
 * Service description: type, name, icon resource, display order, PaymentType price info, untyped
 * options list and capacity.
 */
package app.models;

import domain.pro.PaymentType;

import java.util.ArrayList;

public interface ServiceInfo {
    int getServiceType();
    String getName();
    int getIconRes();
    int getDisplayOrder();
    PaymentType getPriceInfo();
    ArrayList getOptions();
    int getMaxCapacity();
}
