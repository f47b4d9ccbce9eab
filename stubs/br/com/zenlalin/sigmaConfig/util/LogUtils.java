package br.com.zenlalin.sigmaConfig.util;

/**
 * Stand-in for the maker's log category class (not served by any registry); it only names the
 * log4j logger that ChaveProtecao writes to.
 */
public class LogUtils {
}
