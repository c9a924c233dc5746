package de.vallador.vcrinfo.view;

import de.vallador.vcrinfo.controller.SetRecursiveCommand;

import javax.swing.JCheckBoxMenuItem;

/**
 * Wir benötigen alle CheckBoxen als Beobachter der Aktion.
 */
public class MyCheckBoxMenuItem extends JCheckBoxMenuItem implements Selectable
{
    /** Serial Version UID. */
    private static final long serialVersionUID = -6662966989281435266L;

    public MyCheckBoxMenuItem(final SetRecursiveCommand recursiveCommand)
    {
        super(recursiveCommand);
    }

}
