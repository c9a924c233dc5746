/*
 * Contract for components that can be switched between selected and unselected.
 */
package de.vallador.vcrinfo.view;

public interface Selectable
{
    public void setSelected(final boolean selected);
}
