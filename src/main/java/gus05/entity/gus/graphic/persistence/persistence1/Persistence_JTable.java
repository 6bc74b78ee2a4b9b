/*
 * Ties each cell of a table to its own persistence key. At construction it restores recorded cell
 * values, then writes back the cell named by each model event.
 */
package gus05.entity.gus.graphic.persistence.persistence1;

import gus05.framework.core.Service;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class Persistence_JTable implements TableModelListener
{
	private JTable table;
	private String key;
	private Service pers;
	
	public Persistence_JTable(Service pers, String key, JTable table) throws Exception
	{
		this.table = table;
		this.key = key;
		this.pers = pers;
		
		// x runs over rows and y over columns, and each cell's key is key_row_col: key "t", row 2,
		// column 3 gives "t_2_3". Only cells inside the table's current size are restored.
		for (int x = 0; x < table.getRowCount(); x++)
		{
			for (int y = 0; y < table.getColumnCount(); y++)
			{
				String keyCell = key+"_"+x+"_"+y;
				String recordedValue =(String)pers.retrieve(keyCell);
				if (recordedValue != null) {table.setValueAt(recordedValue,x,y);}
			}
		}
		
		// The listener is added after the restore loop, so the setValueAt calls above do not
		// trigger writes.
		table.getModel().addTableModelListener(this);
	}
	
	/**
	 * Only the event's first row and its column are recorded, as a single cell.
	 */
	public void tableChanged(TableModelEvent e) {update(e.getFirstRow(),e.getColumn());}
	
	private void update(int row, int col)
	{
		try
		{
			String keyCell = key+"_"+row+"_"+col;
			// The cast expects String cell values; any exception here, including a failed cast, is
			// swallowed and nothing is recorded.
			String value = (String)table.getValueAt(row,col);
			pers.register(keyCell,value);
		}
		catch (Exception exception) {}
	}
}
