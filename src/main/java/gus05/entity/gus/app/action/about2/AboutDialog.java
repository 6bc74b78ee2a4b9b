/*
 * Builds a fixed-size modal about box owned by the given frame. init stacks the labels and the
 * close button in a single centred GridBagLayout column, one row per line. The close button and
 * the optional info label are exposed so the owning action can change their text before each
 * showing. Pressing the button or closing the window both dispose the dialog.
 */
package gus05.entity.gus.app.action.about2;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

class AboutDialog extends JDialog
{
	private JButton closeButton;
	/**
	 * Stays null when the info passed to the constructor was null, so callers must check it before
	 * use.
	 */
	private JLabel infoLabel;
	
	public JButton closeButton() {return closeButton;}
	public JLabel infoLabel() {return infoLabel;}
	
	public AboutDialog(JFrame frame, String title, String version, String creationDate, String info, Icon icon)
	{
		// The true flag makes the dialog modal, so setVisible(true) blocks the caller until the
		// dialog is closed.
		super(frame,true);
		init(title,version,creationDate,info,icon);
	}
	
	private void init(String title, String version, String creationDate, String info, Icon icon)
	{
		// The window title starts as a fixed string; the title parameter only fills the large
		// heading label, and setTitle can replace the window title later.
		setTitle("About");
		setResizable(false);
		getContentPane().setLayout(new BorderLayout());
		setSize(300,250);
		// Passing null centres the dialog on the screen rather than over the owner frame.
		setLocationRelativeTo(null);
		addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent e) {dispose();}});
		
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		
		closeButton = new JButton("Close");
		closeButton.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {dispose();}});
		
		final JLabel label_title = new JLabel(title);
		final JLabel label_version = new JLabel("version "+version+" build "+creationDate);
		final JLabel label_author = new JLabel("Jean MARTIN");
		final JLabel label_email = new JLabel("jmartin@mail.example");
		final JLabel label_icon = new JLabel(icon);
		final JLabel label_gus05 = new JLabel("framework gus05, Copyright (c) 2007 Jean Martin");
		final JLabel label_site = new JLabel("http://www.framework.example");
		// The info label exists only when info is non-null, which is why the font and layout steps
		// below repeat the same check.
		if (info != null) {infoLabel = new JLabel(info);}
		
		label_title.setFont(new Font("dialog",Font.BOLD,18));
		label_version.setFont(new Font("dialog",Font.BOLD,15));
		label_author.setFont(new Font("dialog",Font.PLAIN,12));
		label_email.setFont(new Font("dialog",Font.PLAIN,12));
		label_gus05.setFont(new Font("dialog",Font.PLAIN,9));
		label_site.setFont(new Font("dialog",Font.PLAIN,9));
		if (info != null) {infoLabel.setFont(new Font("dialog",Font.PLAIN,9));}
		
		// Each add takes the next grid row through y++. With info the rows run 0 to 11 (twelve
		// cells); without it they run 0 to 10, and the close button moves up one row. The JLabel("
		// ") cells act as vertical spacers.
		int y = 0;
		panel.add(label_title,createConstraints(1,y++));
		panel.add(label_version,createConstraints(1,y++));
		panel.add(new JLabel(" "),createConstraints(1,y++));
		panel.add(label_author,createConstraints(1,y++));
		panel.add(label_email,createConstraints(1,y++));
		panel.add(new JLabel(" "),createConstraints(1,y++));
		panel.add(label_icon,createConstraints(1,y++));
		panel.add(label_gus05,createConstraints(1,y++));
		panel.add(label_site,createConstraints(1,y++));
		if (info != null) {panel.add(infoLabel,createConstraints(1,y++));}
		panel.add(new JLabel(" "),createConstraints(1,y++));
		panel.add(closeButton,createConstraints(1,y++));		
		
		getContentPane().add("Center",panel);
	}
	
	/**
	 * Every cell sits in column x and spans one cell, centred. Because all weights are zero,
	 * GridBagLayout keeps each cell at its preferred size and centres the whole column in the
	 * panel.
	 */
	private GridBagConstraints createConstraints(int x, int y)
	{
		GridBagConstraints result = new GridBagConstraints();
		
		result.gridx = x;
		result.gridy = y;
		result.gridwidth = 1;
		result.gridheight = 1;
		result.anchor = GridBagConstraints.CENTER;
		result.weightx = 0.0;
		result.weighty = 0.0;
		
		return result;
	}
}
