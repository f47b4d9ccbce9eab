package br.com.zenlalin.webAlarmeCliente.business.exception;

/**
 * Excetion especifica para casos onde ocorre um falha de autenticacao do 
 * usuario junto ao servidor 
 */
public class FalhaAutenticacao extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * With this constructor the exception carries a null message.
	 */
	public FalhaAutenticacao() {
	}
	
	public FalhaAutenticacao(String msg){
		super(msg);
	}
	
	
}
