/*
 * Registration listener used after a device is created. On success it clears the search flow, the
 * stored location and the user session, then asks the registrar to notify its reset listener.
 */
package analytics;

class DeviceRegistrarCallback implements DeviceRegistrar.RegistrationListener {

    final DeviceRegistrar registrar;

    DeviceRegistrarCallback(DeviceRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess() {
        SearchFlow.getInstance().reset();
        LocationStore.getInstance().clear();
        UserProfile.getInstance().clearSession();
        registrar.resetDeviceFromListener();
    }
}
