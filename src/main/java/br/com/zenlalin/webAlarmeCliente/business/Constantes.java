/*
 * Interface constants, implicitly public static final; TAMANHO_PACOTE evaluates to 1024*50 =
 * 51200.
 */
package br.com.zenlalin.webAlarmeCliente.business;

public interface Constantes {
	final int NUM_REGISTROS_ENVIADOS = 100;
	final String ENDERECO_SERVIDOR = "localhost";
	final int PORTA_SERVIDOR = 666;
	final int TAMANHO_PACOTE = 1024*50;
}
