/*
 * Menu entries, each with a fixed numeric id that is independent of declaration order.
 */
package app.model;

public enum  MenuOption {
    HowIsItWork(1),
    FutureOrders(2),
    ProfessionalsIndex(3),
    PaymentType(5),
    About(6),
    Exit(7),
    OldOrders(8),
    GetProfessional(9),
    MediationCenter(14),
    PriceList(4),
    TermOfUse(15);


    private final int value;

    private MenuOption(int value){
        this.value = value;
    }

    public String getStringValue(){
        return String.valueOf(this.value);
    }

    /**
     * Scans values() in order and returns the first matching id, or null; for example, 4 finds
     * PriceList.
     */
    public MenuOption getValue(int value){
        for(MenuOption menuOption: values()){
            if(menuOption.value == value) {
                return menuOption;
            }
        }
        return null;
    }

    public int getValue(){
        return this.value;
    }
}
