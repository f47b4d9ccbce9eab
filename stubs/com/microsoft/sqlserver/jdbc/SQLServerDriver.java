package com.microsoft.sqlserver.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the SQL Server JDBC driver (SQL Server can't be had here). It hands
 * jdbc:sqlserver://HOST:PORT;databaseName=DB on to the H2 TCP server at HOST:PORT/DB in
 * MODE=MSSQLServer, which runs the module's SQL Server statements as they are.
 */
public class SQLServerDriver implements Driver {

	private static final String PREFIXO = "jdbc:sqlserver://";

	private final Driver h2 = new org.h2.Driver();

	static {
		try {
			DriverManager.registerDriver(new SQLServerDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * jdbc:sqlserver://localhost:9092;databaseName=sigma gives
	 * jdbc:h2:tcp://localhost:9092/sigma;MODE=MSSQLServer.
	 */
	static String urlH2(String url) {
		String[] partes = url.substring(PREFIXO.length()).split(";");
		String banco = "";
		for (int i = 1; i < partes.length; i++) {
			if (partes[i].toLowerCase().startsWith("databasename=")) {
				banco = partes[i].substring("databaseName=".length());
			}
		}
		return "jdbc:h2:tcp://" + partes[0] + "/" + banco + ";MODE=MSSQLServer";
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		return acceptsURL(url) ? h2.connect(urlH2(url), info) : null;
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIXO);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
		return h2.getPropertyInfo(urlH2(url), info);
	}

	@Override
	public int getMajorVersion() {
		// Fixed at 1.0 here; the SQL Server JDBC driver reports its own release.
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		// The SQL Server JDBC driver answers true.
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		// Throws here, where the SQL Server JDBC driver returns its parent logger.
		throw new SQLFeatureNotSupportedException();
	}
}
