package br.com.zenlalin.sigmaConfig.business;

/**
 * Stand-in for the maker's suite version check (not served by any registry). Compares the
 * version of the suite this module belongs to with the database version recorded in the suite's
 * settings file (key versaoBanco).
 */
public class SuiteVersion {

	private static final String VERSAO_SUITE = "1.0.0";

	public static String getSuiteVersion() {
		return VERSAO_SUITE;
	}

	public static String getDatabaseVersion() throws Exception {
		return SigmaConfiguration.lerConfiguracao().getProperty("versaoBanco");
	}

	/**
	 * Compatible when every number of the two versions is the same; a missing number counts as 0,
	 * so 1.0 matches 1.0.0.
	 */
	public static boolean isModuleVersionCompatibleWithDatabaseVersion() throws Exception {
		String banco = getDatabaseVersion();
		if (banco == null) {
			return false;
		}
		String[] a = VERSAO_SUITE.trim().split("\\.");
		String[] b = banco.trim().split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int na = i < a.length ? Integer.parseInt(a[i]) : 0;
			int nb = i < b.length ? Integer.parseInt(b[i]) : 0;
			if (na != nb) {
				return false;
			}
		}
		return true;
	}
}
