package gus05.entity.gus.game.simulation.chain3;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A food chain of three kinds: discs move at one speed, bounce at the edges (or leave on one side
 * and come back on the other with no border), and when two of different kinds touch, kind 0 takes
 * kind 1, kind 1 takes kind 2 and kind 2 takes kind 0.
 */
public class ScreenJPanel extends JPanel implements Runnable
{
	/**
	 * Each kind is an index into this array, so its length is the number of kinds. The labels and
	 * counts are sized from it, and the food chain wraps around at it.
	 */
	public static final Color[] COLORS = {Color.RED, new Color(0,150,0), Color.BLUE};
	
	/**
	 * Pixels per step. At one step about every 40 ms this is about 50 pixels a second. Reflection
	 * never changes it.
	 */
	private static final double SPEED = 2;
	
	/**
	 * Null until the first start; a start replaces the whole list.
	 */
	List<Element> elements;
	private int size;
	private boolean noBorder;
	
	private JPanel infoPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,4,0));
	private JLabel[] labels = new JLabel[COLORS.length];
	
	public ScreenJPanel()
	{
		setBackground(Color.WHITE);
		for (int i = 0; i < labels.length; i++)
		{
			labels[i] = new JLabel("0");
			labels[i].setForeground(COLORS[i]);
			infoPanel.add(labels[i]);
		}
	}
	
	/**
	 * The count of each kind, in its colour.
	 */
	public JComponent infoPanel() {return infoPanel;}
	
	public void initSimulation(int number, int size, boolean noBorder)
	{
		Random random = new Random();
		List<Element> list = new ArrayList<Element>();
		for (int i = 0; i < number; i++)
		{
			double angle = random.nextDouble()*2*Math.PI;
			// Top-left corners start in 0..width-size. When the panel is smaller than a disc, or
			// not yet laid out with a width of 0, every disc starts at 0.
			double x = random.nextDouble()*Math.max(getWidth()-size,0);
			double y = random.nextDouble()*Math.max(getHeight()-size,0);
			list.add(new Element(random.nextInt(COLORS.length),x,y,SPEED*Math.cos(angle),SPEED*Math.sin(angle)));
		}
		// The list is built outside the lock, then swapped in whole, so step and paint see either
		// the old set or the new one, never a mix.
		synchronized (this)
		{
			this.elements = list;
			this.size = size;
			this.noBorder = noBorder;
		}
		showInfo();
		repaint();
	}
	
	/**
	 * About every 40 ms: one step, a repaint and the new counts; before any start it only waits.
	 */
	public void run()
	{
		while (true)
		{
			// An interrupt during the sleep ends the thread. A flag set at another moment makes
			// the next sleep throw.
			try {Thread.sleep(40);}
			catch (InterruptedException e) {return;}
			
			synchronized (this)
			{
				if (elements == null) {continue;}
				// The size is read each step, so a resized panel takes effect at once.
				step(getWidth(),getHeight());
			}
			// Repaint and counts are outside the lock, so the painting thread is never waited on
			// while it is held.
			repaint();
			showInfo();
		}
	}
	
	/**
	 * Moves every element, then lets each touching pair meet.
	 */
	synchronized void step(int width, int height)
	{
		for (Element e : elements)
		{
			double x = e.x+e.dx;
			double y = e.y+e.dy;
			e.x = edge(x,width);
			e.y = edge(y,height);
			// A reflected coordinate turns its direction back inside.
			if (!noBorder && e.x != x) {e.dx = Math.copySign(e.dx,e.x-x);}
			if (!noBorder && e.y != y) {e.dy = Math.copySign(e.dy,e.y-y);}
		}
		for (int i = 0; i < elements.size(); i++)
		{
			for (int j = i+1; j < elements.size(); j++)
			{meet(elements.get(i),elements.get(j));}
		}
	}
	
	/**
	 * With a border, a coordinate past an edge is reflected back inside; without, a disc that has
	 * fully left on one side enters on the other.
	 */
	private double edge(double v, int length)
	{
		if (noBorder)
		{
			// Positions cycle over -size..length, a period of length+size. For example, with
			// length 400 and size 10, v=-11 gives 399 and v=400 gives -10.
			if (v < -size) {return v+length+size;}
			if (v >= length) {return v-length-size;}
			return v;
		}
		// This is 0 when the panel is smaller than a disc, which pins every disc to the edge.
		double max = Math.max(length-size,0);
		// For example, v=-3 gives 3, but never more than max.
		if (v < 0) {return Math.min(-v,max);}
		if (v > max) {return Math.max(2*max-v,0);}
		return v;
	}
	
	private void meet(Element a, Element b)
	{
		double dx = a.x-b.x;
		double dy = a.y-b.y;
		// Discs are the same size, so corners closer than size mean the discs overlap. Discs of
		// the same kind never meet.
		if (a.kind == b.kind || dx*dx+dy*dy > size*size) {return;}
		
		// Kind k takes (k+1)%3. With three kinds one of the two always wins: for a=2 and b=0, b
		// becomes 2. A disc changed here can pass its new kind on to later pairs in the same step.
		if ((a.kind+1) % COLORS.length == b.kind) {b.kind = a.kind;}
		else {a.kind = b.kind;}
	}
	
	synchronized int[] counts()
	{
		int[] counts = new int[COLORS.length];
		// kind always stays in 0..COLORS.length-1, because it comes from nextInt and meet only
		// copies kinds.
		if (elements != null) {for (Element e : elements) {counts[e.kind]++;}}
		return counts;
	}
	
	private void showInfo()
	{
		// Counts are taken under the lock on this thread. The labels are set later on the event
		// thread.
		final int[] counts = counts();
		SwingUtilities.invokeLater(new Runnable() {public void run()
		{
			for (int i = 0; i < labels.length; i++) {labels[i].setText(""+counts[i]);}
		}});
	}
	
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		synchronized (this)
		{
			if (elements == null) {return;}
			for (Element e : elements)
			{
				g.setColor(COLORS[e.kind]);
				// Positions are cut to whole pixels. Negative positions without a border are drawn
				// partly off the panel.
				g.fillOval((int)e.x,(int)e.y,size,size);
			}
		}
	}
	
	static class Element
	{
		int kind;
		double x, y, dx, dy;
		
		Element(int kind, double x, double y, double dx, double dy)
		{
			this.kind = kind;
			this.x = x;
			this.y = y;
			this.dx = dx;
			this.dy = dy;
		}
	}
}
