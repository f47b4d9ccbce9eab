package br.com.zenlalin.sigmaConfig.business.pojo;

import java.util.Date;

/**
 * Stand-in for the maker's installed-licence record (not served by any registry): the client
 * number and the expiry date. None is installed on this machine.
 */
public class Iofnavche {

	private int numCliente;
	private Date dataExpiracao;

	public Iofnavche(int numCliente, Date dataExpiracao) {
		this.numCliente = numCliente;
		this.dataExpiracao = dataExpiracao;
	}

	public int getNumCliente() {
		return numCliente;
	}

	public Date getDataExpiracao() {
		return dataExpiracao;
	}
}
