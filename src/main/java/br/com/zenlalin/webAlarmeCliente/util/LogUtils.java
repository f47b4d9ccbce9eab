/*
 * Sets up log4j for the logger keyed on this class, which the other classes reuse, and turns
 * exceptions into single strings for logging. initLogger first applies BasicConfigurator's console
 * setup. It then loads config/log4j.properties if that file exists, or else sets the level to
 * INFO. Finally it attaches a daily-rolling file appender and a console appender that share one
 * pattern. getExceptionMessage joins the class name, the message, the cause's message and the full
 * stack trace.
 */
package br.com.zenlalin.webAlarmeCliente.util;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Appender;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;

public class LogUtils {
	
	static Logger logger = Logger.getLogger(LogUtils.class);
	
	public static void initLogger(){		
		BasicConfigurator.configure();
		
		try {
			if(new File("config/log4j.properties").exists()){
				PropertyConfigurator.configure("config/log4j.properties");
			} else {
				logger.setLevel(Level.INFO);
			}
			// Keeps events from also reaching the root logger's appenders, so the
			// BasicConfigurator console output does not print each message twice.
			logger.setAdditivity(false);
			
			PatternLayout layout = new PatternLayout("%d{dd-MM-yyyy HH:mm:ss} - %p: %m%n");
			// Writes ./log/sigma_WebAlarmeCliente.log and renames it with a .yyyy-MM-dd suffix
			// when the day changes; opening the file can throw the IOException caught below.
			Appender fileAppender = new DailyRollingFileAppender(layout,"./log/sigma_WebAlarmeCliente.log","'.'yyyy-MM-dd");
			Appender consoleAppender = new ConsoleAppender(layout);
			logger.addAppender(fileAppender);
			logger.addAppender(consoleAppender);
								
		} catch (IOException e) {
			System.out.println("N\u00e3o foi poss\u00edvel inicializer o log.");
		}
		
	}	

	public static String getExceptionMessage(Exception e){
		// For example, SQLException "timeout" with cause message "refused" gives
		// "java.sql.SQLException: timeout - causa: refused" followed by the stack trace; a cause
		// with no message adds "null".
		String exception = e.getClass().getName() + ": ";
		
		if(e.getMessage() != null){
			exception += e.getMessage();
		} 
		
		if(e.getCause() != null){
			exception += " - causa: " + e.getCause().getMessage();
		} 
	    
	    StringWriter sw = new StringWriter();
	    PrintWriter pw = new PrintWriter(sw);
	    e.printStackTrace(pw);
	    
	    exception += " \r\n\tStack Trace: " + sw.toString();
	    
	    return exception;
	}
	
	public static void main(String[] args) {
		initLogger();
	}
}
