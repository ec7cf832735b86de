/*
 * Abstract base for list items; getType returns 0 unless a subclass overrides it.
 */
package app.model;

public abstract class BaseItem {
    public int getType(){
        return 0;
    }
    public BaseItem() {

    }
}
