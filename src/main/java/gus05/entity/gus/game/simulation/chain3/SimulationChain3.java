/*
 * Assembles a panel with a configuration row (no-border checkbox, number and size fields, and the
 * screen's info panel), the simulation screen, and a start button. The three inputs are registered
 * with the persistence service under keys prefixed by this entity's name. The screen's run method
 * executes on a thread started once in the constructor. Pressing the button only parses the inputs
 * and reinitializes the screen.
 */
package gus05.entity.gus.game.simulation.chain3;

import gus05.framework.core.Entity;
import gus05.framework.core.Outside;
import gus05.framework.core.Service;
import gus05.framework.features.Graphic;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SimulationChain3 implements Entity, Graphic, ActionListener
{
	public String getName() {return "gus.game.simulation.chain3";}
	public String getCreationDate() {return "2007.12.15";}
	
	private Service persist = Outside.service(this,"gus.graphic.persistence.persistence1");
	
	private ScreenJPanel screen = new ScreenJPanel();
	private JButton button = new JButton("start");
	private JPanel panel;
	private JTextField field_number;
	private JTextField field_size;
	private JCheckBox check_noBorder;
	
	public SimulationChain3() throws Exception
	{
		button.addActionListener(this);
		
		check_noBorder = new JCheckBox("");
		
		field_number = new JTextField(6);
		field_number.setText("300");
		
		field_size = new JTextField(6);
		field_size.setText("16");
		
		// Registration follows the default setText calls, so a recorded value can replace the
		// defaults "300" and "16". Keys look like "gus.game.simulation.chain3_number", which keeps
		// them apart from other entities' keys.
		persist.register(getName()+"_number",field_number);
		persist.register(getName()+"_size",field_size);
		persist.register(getName()+"_noborder",check_noBorder);
		
		JPanel configPanel = new JPanel(new FlowLayout());
		configPanel.add(new JLabel(" no border:")); configPanel.add(check_noBorder);
		configPanel.add(new JLabel(" number:")); configPanel.add(field_number);
		configPanel.add(new JLabel(" size:")); configPanel.add(field_size);
		configPanel.add(new JLabel(" situation:")); configPanel.add(screen.infoPanel());
		
		panel = new JPanel(new BorderLayout());
		panel.add(configPanel,BorderLayout.NORTH);
		panel.add(screen,BorderLayout.CENTER);
		panel.add(button,BorderLayout.SOUTH);
		
		// Only one thread is ever started for the screen; pressing start does not start another.
		new Thread(screen).start();
	}
	
	public JComponent gui() {return panel;}
	
	public void actionPerformed(ActionEvent e) {initSimulation();}
	
	/**
	 * Non-numeric text such as "3a" makes parseInt throw before screen.initSimulation runs. The
	 * error is reported through Outside.err and the current simulation is left as it was.
	 */
	private void initSimulation()
	{
		try
		{
			int number = Integer.parseInt(field_number.getText());
			int size = Integer.parseInt(field_size.getText());
			boolean noBorder = check_noBorder.isSelected();
			
			screen.initSimulation(number,size,noBorder);
		}
		catch (Exception e) {Outside.err(this,"initSimulation()",e);}
	}
}
