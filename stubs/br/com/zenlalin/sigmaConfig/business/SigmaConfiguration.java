package br.com.zenlalin.sigmaConfig.business;

import br.com.zenlalin.DadosBd;
import br.com.zenlalin.sigmaConfig.business.pojo.Iofnavche;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the maker's suite configuration (not served by any registry). The database
 * settings come from the suite's settings file, config/sigma.properties under the working
 * directory. No licence (Iofnavche) is installed on this machine, so getIofnavche answers null
 * unless a test sets one.
 */
public class SigmaConfiguration {

	static final String ARQUIVO_CONFIGURACAO = "config/sigma.properties";

	private static Iofnavche iofnavche;

	public static DadosBd getDataBaseConfiguration() throws IOException {
		Properties p = lerConfiguracao();
		return new DadosBd(p.getProperty("servidor"), p.getProperty("porta"), p.getProperty("banco"),
				p.getProperty("usuario"), p.getProperty("senha"));
	}

	public static Iofnavche getIofnavche() {
		return iofnavche;
	}

	public static void setIofnavche(Iofnavche i) {
		iofnavche = i;
	}

	static Properties lerConfiguracao() throws IOException {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(ARQUIVO_CONFIGURACAO)) {
			p.load(in);
		}
		return p;
	}
}
