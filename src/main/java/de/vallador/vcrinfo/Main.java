/*
 * Starts the program by showing the Scoller window at its preferred size, exiting the JVM when it
 * is closed.
 */
package de.vallador.vcrinfo;

import de.vallador.vcrinfo.view.Scoller;

import javax.swing.WindowConstants;

public final class Main {
	private Main() {
	}

	public static void main(String[] args) {
		Scoller s = new Scoller();
		s.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		s.setSize(s.getPreferredSize());
		s.setVisible(true);		
	}
}
