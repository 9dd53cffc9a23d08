/*
 * Mutable int that starts at 0; the public field and both accessors read and write the same value.
 */
package app.engine;

/**
 * Position in a slot's provider list for one load; the slot listeners step it on failure.
 */
public class AdCache {
    public int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
