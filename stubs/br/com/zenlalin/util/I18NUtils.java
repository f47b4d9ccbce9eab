package br.com.zenlalin.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Stand-in for the maker's I18N library (not served by any registry). Reads the texts of the
 * keys in I18N_A_M and I18N_N_Z from the bundle mensagens.properties beside this class.
 */
public class I18NUtils {

	private static final Locale LOCALE = new Locale("pt", "BR");
	private static final ResourceBundle MENSAGENS = ResourceBundle.getBundle("br.com.zenlalin.util.mensagens", LOCALE);

	public static String getString(String chave) {
		return MENSAGENS.getString(chave);
	}

	/**
	 * The text of the key with {0}, {1}... replaced by the arguments.
	 */
	public static String getString(String chave, Object[] argumentos) {
		return new MessageFormat(getString(chave), LOCALE).format(argumentos);
	}

	public static Locale getLocale() {
		return LOCALE;
	}
}
