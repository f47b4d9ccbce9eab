/*
 * Test helpers over a database server started once per JVM in a temporary folder. recriar wipes
 * and reloads the schema before each test. executar and consultar each open their own auto-commit
 * connection, so their changes are visible to the code under test. A row trigger can record which
 * ids an UPDATE touched.
 */
package br.com.zenlalin.webAlarmeCliente;

import br.com.zenlalin.DadosBd;
import br.com.zenlalin.sigmaConfig.business.SigmaConfiguration;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.h2.api.Trigger;
import org.h2.tools.Server;

import substitutos.ServidorBanco;

/**
 * Banco dos testes: o substituto do SQL Server (ServidorBanco) numa pasta temporaria, na porta de
 * config/sigma.properties, com o schema recriado antes de cada teste.
 */
public class BancoDeTeste {

	private static Server server;

	public static synchronized void recriar() throws Exception {
		// The server is held in a static field and started only on the first call; synchronized
		// keeps concurrent callers from starting two.
		if (server == null) {
			server = ServidorBanco.iniciar(Files.createTempDirectory("banco").toFile());
		}
		// DROP ALL OBJECTS also removes tables and triggers added by registrarAlteracoes, so each
		// test starts from the schema script alone.
		executar("DROP ALL OBJECTS");
		executar("RUNSCRIPT FROM 'classpath:/br/com/zenlalin/webAlarmeCliente/persistence/sql/schema.sql'");
	}

	/**
	 * Conexao em auto-commit, pelo mesmo driver que o modulo usa.
	 */
	public static Connection conectar() throws Exception {
		DadosBd cfg = SigmaConfiguration.getDataBaseConfiguration();
		// Connects through the SQL Server JDBC driver with the host, port, database and user from
		// SigmaConfiguration.
		Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
		return DriverManager.getConnection("jdbc:sqlserver://" + cfg.getServerName() + ":" + cfg.getPortNumber()
				+ ";databaseName=" + cfg.getDatabaseName(), cfg.getUserName(), cfg.getPassword());
	}

	public static void executar(String sql, Object... parametros) throws Exception {
		// try-with-resources closes the statement and then the connection; setObject uses the same
		// 1-based binding as DAO.executarAtualizacao.
		try (Connection con = conectar(); PreparedStatement pstmt = con.prepareStatement(sql)) {
			for (int i = 0; i < parametros.length; i++) {
				pstmt.setObject(i + 1, parametros[i]);
			}
			pstmt.execute();
		}
	}

	/**
	 * Primeira coluna de cada linha, como texto.
	 */
	public static List<String> consultar(String sql, Object... parametros) throws Exception {
		List<String> valores = new ArrayList<String>();
		try (Connection con = conectar(); PreparedStatement pstmt = con.prepareStatement(sql)) {
			for (int i = 0; i < parametros.length; i++) {
				pstmt.setObject(i + 1, parametros[i]);
			}
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				valores.add(rs.getString(1));
			}
		}
		return valores;
	}

	/**
	 * Registra em ALTERACOES (tabela, primeira coluna) cada linha que um UPDATE das tabelas toca.
	 */
	public static void registrarAlteracoes(String... tabelas) throws Exception {
		// Call after recriar and at most once per test, since a second CREATE TABLE for ALTERACOES
		// fails.
		executar("CREATE TABLE ALTERACOES (TABELA VARCHAR(50), ID VARCHAR(50))");
		for (String t : tabelas) {
			// Uses H2 trigger syntax: the class named in CALL is instantiated for the trigger and
			// fired once per updated row.
			executar("CREATE TRIGGER TG_" + t + " AFTER UPDATE ON " + t + " FOR EACH ROW CALL \"" + Alteracao.class.getName() + "\"");
		}
	}

	/**
	 * Ids das linhas da tabela tocadas, em ordem.
	 */
	public static List<String> alteradas(String tabela) throws Exception {
		// IDs are VARCHAR, so they sort as text: ids 9 and 10 come back as 10 then 9.
		return consultar("SELECT ID FROM ALTERACOES WHERE TABELA = ? ORDER BY ID", tabela);
	}

	/**
	 * Trigger that copies the table name and the first column of each updated row into ALTERACOES;
	 * it runs on the connection that performed the update.
	 */
	public static class Alteracao implements Trigger {
		private String tabela;

		@Override
		public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type) {
			tabela = tableName;
		}

		@Override
		public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
			try (PreparedStatement pstmt = conn.prepareStatement("INSERT INTO ALTERACOES VALUES (?, ?)")) {
				pstmt.setString(1, tabela);
				// newRow[0] is the row's first column after the update, stored as text through
				// String.valueOf.
				pstmt.setString(2, String.valueOf(newRow[0]));
				pstmt.execute();
			}
		}
	}
}
