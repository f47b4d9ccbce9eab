/*
 * Forwards central listing and last-send-date updates to a CentralFacade built in the constructor.
 * The facade takes a pooled connection for each call and closes it afterwards, so no connection is
 * held here. The public setter lets callers replace the facade.
 */
package br.com.zenlalin.webAlarmeCliente.business.delegate;

import br.com.zenlalin.webAlarmeCliente.business.facade.CentralFacade;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Central;

import java.util.List;

public class CentralDelegate {
	
	private CentralFacade centralFacade;
	
	public CentralDelegate() {
		setCentralFacade(new CentralFacade());
	}
	
	public List<Central> getListaCentral(Long idEmpresa) throws Exception {
		return getCentralFacade().getListaCentral(idEmpresa);
	}
	
	public void atualizarDataUltimoEnvio(Long cdCliente) throws Exception {
		getCentralFacade().atualizarDataUltimoEnvio(cdCliente);
	}

	public CentralFacade getCentralFacade() {
		return centralFacade;
	}

	/**
	 * Replacing the facade after construction changes the target of every later call. Passing null
	 * makes those calls throw NullPointerException.
	 */
	public void setCentralFacade(CentralFacade centralFacade) {
		this.centralFacade = centralFacade;
	}

}
