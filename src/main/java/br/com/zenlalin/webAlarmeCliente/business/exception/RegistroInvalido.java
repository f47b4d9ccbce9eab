package br.com.zenlalin.webAlarmeCliente.business.exception;

/**
 * Define a Exception para os casos de um registro invalido. 
 */
public class RegistroInvalido extends Exception {
	
	/**
	 * Leaves the message null; use the String constructor to give the caller detail.
	 */
	public RegistroInvalido() {
	}
	
	public RegistroInvalido (String msg) {
		super(msg);
	}

}
