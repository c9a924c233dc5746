package de.vallador.vcrinfo.view;

import de.vallador.vcrinfo.controller.SetRecursiveCommand;

import javax.swing.JCheckBox;

/**
 * Wir benötigen alle CheckBoxen als Beobachter der Aktion.
 */
public class MyCheckBox extends JCheckBox implements Selectable
{
    /** Serial Version UID. */
    private static final long serialVersionUID = -7420329091242131809L;

    public MyCheckBox(final SetRecursiveCommand recursiveCommand)
    {
        super(recursiveCommand);
    }

}
