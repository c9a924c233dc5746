/*
 * Toggle action for the recursive search option. It keeps its own flag, mirrors it under the
 * "selected" action key and pushes each new value to every registered Selectable, such as
 * OpenCommand.
 */
package de.vallador.vcrinfo.controller;

import de.vallador.vcrinfo.Anwendung;
import de.vallador.vcrinfo.view.Scoller;
import de.vallador.vcrinfo.view.Selectable;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

public class SetRecursiveCommand extends ScollerAction {
	private List<Selectable> observers = new ArrayList<Selectable>();
	private static final long serialVersionUID = 1543042137073726778L;
	/**
	 * Starts true, the same as OpenCommand's default, so both agree before the first toggle.
	 */
	private boolean recursive = true;

	public SetRecursiveCommand(Scoller iScoller) {
		super(iScoller);
		putValue(NAME, Anwendung.MENU_ITEM_REKURSIV);
		setEnabled(true);
		putValue("selected", recursive);
	}

	/**
	 * Fuegt dieser Action ein neues Element hinzu, das benachrichtigt werden soll.
	 * 
	 * @param iItem
	 *            das Element, das benachrichtigt werden soll
	 */
	public final void addObserver(Selectable iItem) {
		// Observers are told only on later toggles and never on registration, so an added item
		// must already hold the current value.
		observers.add(iItem);
	}

	public final boolean getRecursiveValue() {
		return recursive;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// Each click flips the value, e.g. true to false, and the next click back to true.
		recursive = !recursive;
		putValue("selected", recursive);
		for (Selectable observer : observers) {
			observer.setSelected(recursive);
		}
	}
}
