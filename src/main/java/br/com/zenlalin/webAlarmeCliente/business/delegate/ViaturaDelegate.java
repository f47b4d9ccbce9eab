/*
 * Lists vehicles by forwarding to a ViaturaFacade created in the constructor. The public setter
 * allows another facade to be injected.
 */
package br.com.zenlalin.webAlarmeCliente.business.delegate;

import br.com.zenlalin.webAlarmeCliente.business.facade.ViaturaFacade;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Viatura;

import java.util.List;

public class ViaturaDelegate {
	
	private ViaturaFacade viaturaFacade;
	
	public ViaturaDelegate() {
		setViaturaFacade(new ViaturaFacade());
	}
	
	public List<Viatura> getListaViatura() throws Exception {
		return getViaturaFacade().getListaViatura();
	}

	public ViaturaFacade getViaturaFacade() {
		return viaturaFacade;
	}

	public void setViaturaFacade(ViaturaFacade viaturaFacade) {
		this.viaturaFacade = viaturaFacade;
	}

}
