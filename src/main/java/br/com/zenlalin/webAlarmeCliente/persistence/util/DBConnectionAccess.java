/*
 * Opens one shared JDBC connection to a local database file through the JDBC-ODBC bridge and keeps
 * it in the static field instance. getConnection creates it on first use by running the
 * constructor, which does its work only by assigning instance. Shutdown closes the connection and
 * clears it. A failure to load the driver or to connect is logged with its own code and rethrown
 * as SQLException with a localized message.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.util;

import br.com.zenlalin.constantes.I18N_N_Z;
import br.com.zenlalin.util.I18NUtils;
import br.com.zenlalin.webAlarmeCliente.util.LogUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class DBConnectionAccess {

    /**
     * Esta classe cria uma conexão com o banco de dados
     * 
     */

    static Logger logger = Logger.getLogger(LogUtils.class);
    /**
     * Shared connection; null means none is open, either at start or after Shutdown.
     */
    static Connection instance = null;

    /**
     * @throws Exception
     */
    DBConnectionAccess() throws Exception {
	try {

	    // Loading the bridge driver class registers it with DriverManager so the jdbc:odbc URL
	    // below can be resolved; if the class is absent, the DBACC1 branch runs.
	    Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
	    String filename = "SIGMA_CTR.sig";
	    String database = "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ=" + filename.trim() + ";DriverID=22;READONLY=true}";
	    instance = DriverManager.getConnection(database, "", "");

	} catch (ClassNotFoundException e) {
		logger.error("DBACC1 : " + e.getMessage());
	    throw new SQLException(I18NUtils.getString(I18N_N_Z.PROBLEM_ACCESSING_DATABASE_FILE));
	} catch (Exception e) {
		logger.error("DBACC2 : " + e.getMessage());
		throw new SQLException(I18NUtils.getString(I18N_N_Z.PROBLEM_ACCESSING_DATABASE_FILE));
	}
    }

    /**
     * @return Conexão com o banco de dados
     * @throws Exception
     */
    public static Connection getConnection() throws Exception {

	// The constructor is called only for its effect on instance; if it throws, instance stays null
	// and the exception reaches the caller.
	if (instance == null)
	    new DBConnectionAccess();

	return instance;
    }

    /**
     * @throws Exception
     */
    public static void Shutdown() throws Exception {
	if (instance != null) {
	    instance.close();
	    // Clearing after close makes the next getConnection open a fresh connection.
	    instance = null;
	}
    }
}
