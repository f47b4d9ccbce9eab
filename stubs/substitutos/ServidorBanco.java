package substitutos;

import br.com.zenlalin.DadosBd;
import br.com.zenlalin.sigmaConfig.business.SigmaConfiguration;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.h2.tools.Server;

/**
 * Stand-in for the SQL Server host: starts H2's TCP server at the host and port of
 * config/sigma.properties, with the databases kept in the folder given as argument (default
 * "banco"). A database that does not exist yet is created with the schema that ships with the
 * module (persistence/sql/schema.sql) and its starting rows.
 */
public class ServidorBanco {

	static final String SCHEMA = "classpath:/br/com/zenlalin/webAlarmeCliente/persistence/sql/schema.sql";

	public static void main(String[] args) throws Exception {
		Server server = iniciar(new File(args.length > 0 ? args[0] : "banco"));
		System.out.println("Banco de dados em " + server.getURL() + " (Ctrl+C encerra)");
	}

	public static Server iniciar(File pasta) throws Exception {
		DadosBd cfg = SigmaConfiguration.getDataBaseConfiguration();
		String base = pasta.getAbsolutePath();
		if (!new File(pasta, cfg.getDatabaseName() + ".mv.db").exists()) {
			try (Connection con = DriverManager.getConnection("jdbc:h2:" + base + "/" + cfg.getDatabaseName() + ";MODE=MSSQLServer",
					cfg.getUserName(), cfg.getPassword()); Statement stmt = con.createStatement()) {
				stmt.execute("RUNSCRIPT FROM '" + SCHEMA + "'");
			}
		}
		System.setProperty("h2.bindAddress", cfg.getServerName());
		return Server.createTcpServer("-tcpPort", cfg.getPortNumber(), "-baseDir", base).start();
	}
}
