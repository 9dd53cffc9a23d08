/*
 * Eagerly created singleton holding an untyped item list; setItems swaps the list reference rather
 * than copying the elements.
 */
package app.config;

import java.util.ArrayList;

public class ConfigHolder {
    public static final ConfigHolder ourInstance = new ConfigHolder();
    public static ConfigHolder getInstance(){return ourInstance;}
    public ArrayList<Object> items= new ArrayList<>();
    public void setItems(ArrayList<Object> items0){
        this.items=items0;
    }
}
