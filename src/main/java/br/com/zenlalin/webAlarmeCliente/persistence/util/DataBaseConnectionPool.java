/*
 * Hands out pooled SQL Server connections from a commons-dbcp BasicDataSource that is built on
 * first use from SigmaConfiguration.getDataBaseConfiguration. getConnection is synchronized, so
 * concurrent first calls create only one data source. Every connection it returns has auto-commit
 * off, so callers must commit or roll back themselves. Failures are logged with the full text from
 * LogUtils.getExceptionMessage and reach the caller as SQLException.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.util;

import br.com.zenlalin.DadosBd;
import br.com.zenlalin.constantes.I18N_N_Z;
import br.com.zenlalin.sigmaConfig.business.SigmaConfiguration;
import br.com.zenlalin.util.I18NUtils;
import br.com.zenlalin.webAlarmeCliente.util.LogUtils;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.log4j.Logger;

public class DataBaseConnectionPool {

	private static BasicDataSource dataSource;
	static Logger logger = Logger.getLogger(LogUtils.class);	


	public synchronized static Connection getConnection() throws SQLException {

		try {
			// If createDataSource throws, dataSource stays null and the next call reads the
			// configuration again.
			if (dataSource == null) {
				dataSource = createDataSource();
			}

			Connection connection = dataSource.getConnection();
			// Set on every borrow, not once, so each connection handed out starts in manual-commit
			// mode.
			connection.setAutoCommit(false);

			return connection;

		} catch (SQLException e) {
			logger.error("DataBaseConnectionPool.getConnection: " + LogUtils.getExceptionMessage(e));
			throw e;
		}
	}

	private static BasicDataSource createDataSource() throws SQLException {	

		BasicDataSource ds = null;
		try {
		DadosBd sigmaConfig = SigmaConfiguration.getDataBaseConfiguration();


		  ds = new BasicDataSource();
		  ds.setDriverClassName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
		  ds.setUsername(sigmaConfig.getUserName());
		  ds.setPassword(sigmaConfig.getPassword());
		  ds.setUrl("jdbc:sqlserver://" + sigmaConfig.getServerName() + ":" + sigmaConfig.getPortNumber() + ";databaseName=" + sigmaConfig.getDatabaseName());
		  // When all 100 active connections are in use, a borrow waits up to 20000 ms (20 s) for
		  // one to be returned and then fails.
		  ds.setMaxWait(20000);
		  ds.setMaxActive(100);
		
		} catch (Exception ex) {
		  logger.error("DataBaseConnectionPool.createDataSource: " + LogUtils.getExceptionMessage(ex));
		  // Any exception, including one from reading the configuration, is wrapped in an
		  // SQLException whose message joins the localized text and the original message.
		  throw new SQLException("DataBaseConnectionPool.createDataSource: " + I18NUtils.getString(I18N_N_Z.UNBALBE_READ_CONFIGURATION_FILE) + " " + ex.getMessage());
		}
		
		return ds;
	}

}
