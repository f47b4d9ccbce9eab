/*
 * Appends log lines to a Swing text area from any thread by queueing a Runnable on the AWT event
 * thread, so the text area is changed only on that thread. addLogMessage caps the area at 500
 * lines and timestamps each line with Util.getDate. The runnable removes the oldest line when the
 * area is over the cap, adds the date or a placeholder, appends the line, and moves the caret to
 * the end so the view scrolls to the newest text.
 */
package br.com.zenlalin.webAlarmeCliente.view;

import br.com.zenlalin.webAlarmeCliente.util.LogUtils;
import br.com.zenlalin.webAlarmeCliente.util.Util;

import java.awt.EventQueue;
import java.util.Date;

import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

import org.apache.log4j.Logger;

public class TOUpdateInterface
{
	Logger	logger	= Logger.getLogger( LogUtils.class );

	private class UpdateMessageListThread implements Runnable
	{
		JTextArea	textarea;
		String		message;
		int			maxRows;
		boolean		printDateTime;

		public UpdateMessageListThread( JTextArea textarea, String message, int maxRows,
		        boolean printDateTime )
		{
			this.textarea = textarea;
			this.maxRows = maxRows;
			this.message = message;
			this.printDateTime = printDateTime;
		}

		@Override
		public void run()
		{
			// Length of the first line including its newline; with no newline, indexOf gives -1,
			// so indice is 0 and the remove below deletes nothing.
			int indice = textarea.getText().indexOf( "\n" ) + 1;

			// Only one line is dropped per message, so the area holds about maxRows lines; for
			// example, at 501 lines the first line goes before the new one is appended.
			if ( textarea.getLineCount() > maxRows )
			{
				try
				{
					textarea.getDocument().remove( 0, indice );
				}
				catch ( BadLocationException e )
				{
					e.printStackTrace();
				}
			}

			if ( printDateTime )
			{
				// Util.getDate gives null when no date is configured or its lookup fails; then the
				// placeholder is used.
				Date d = Util.getDate();

				if ( d != null )
				{
					message = d.toString() + ": " + this.message + "\n";
				}
				else
				{
					message = "??/??/???? ??:??:??: " + this.message + "\n";
				}
			}
			else
			{
				message += "\n";
			}

			textarea.append( message );
			// Moving the caret to the end of the document scrolls the area to the newest line.
			textarea.setCaretPosition( textarea.getDocument().getLength() );
		}
	}

	/**
	 * adiciona mensagens de texto ao TextArea
	 * 
	 * @param textarea
	 * @param message
	 * @param maxRows
	 * @param printDateTime
	 */
	private void addMessageSwing( JTextArea textarea, String message, int maxRows, boolean printDateTime )
	{
		// invokeLater returns at once, and queued messages run in the order they were submitted.
		EventQueue.invokeLater( new UpdateMessageListThread( textarea, message, maxRows, printDateTime ) );
	}

	public void addLogMessage( String msg, JTextArea textarea )
	{
		addMessageSwing( textarea, msg, 500, true );
	}
}
