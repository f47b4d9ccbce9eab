/*
 * Starts a resend by handing a Reenvio to a ReenvioFacade created in the constructor. The facade
 * is reachable only through private accessors.
 */
package br.com.zenlalin.webAlarmeCliente.business.delegate;

import br.com.zenlalin.webAlarmeCliente.business.facade.ReenvioFacade;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Reenvio;

import java.sql.SQLException;

public class ReenvioDelegate {
	
	private ReenvioFacade reenvioFacade;
	
	public ReenvioDelegate() {
		setReenvioFacade(new ReenvioFacade());
	}
	
	/**
	 * Any exception from the facade propagates unchanged; nothing is caught or wrapped here.
	 */
	public void iniciarReenvio(Reenvio reenvio) throws SQLException, Exception {
		getReenvioFacade().iniciarReenvio(reenvio);
	}

	private ReenvioFacade getReenvioFacade() {
		return reenvioFacade;
	}

	private void setReenvioFacade(ReenvioFacade reenvioFacade) {
		this.reenvioFacade = reenvioFacade;
	}

}
