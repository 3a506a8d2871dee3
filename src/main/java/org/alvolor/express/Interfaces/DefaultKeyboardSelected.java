package org.alvolor.express.Interfaces;

/**
 * Callback told when this keyboard has become the default input method.
 */
public interface DefaultKeyboardSelected {

    /**
     * Keyboard selected
     *
     * @param state
     *            "changed" once this keyboard is the default
     */
    public void defaultKeyboardChanged(String state);
}
