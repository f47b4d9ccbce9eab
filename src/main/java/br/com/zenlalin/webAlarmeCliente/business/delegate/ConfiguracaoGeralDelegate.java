/*
 * Fetches the webalarme status record through a ConfiguracaoGeralFacade created in the
 * constructor, with one pooled connection opened and closed per call.
 */
package br.com.zenlalin.webAlarmeCliente.business.delegate;

import br.com.zenlalin.webAlarmeCliente.business.facade.ConfiguracaoGeralFacade;
import br.com.zenlalin.webAlarmeCliente.business.pojo.StatusWebalarme;

public class ConfiguracaoGeralDelegate {
	
	private ConfiguracaoGeralFacade configuracaoGeralFacade;
	
	public ConfiguracaoGeralDelegate() {
		setConfiguracaoGeralFacade(new ConfiguracaoGeralFacade());
	}
	
	/**
	 * Despite its boolean-style name, this returns the whole StatusWebalarme object.
	 * autorizadoUsoWebAlarme treats null, or both flags off, as disabled.
	 */
	public StatusWebalarme isWebAlarmeHabilitado() throws Exception {
		return getConfiguracaoGeralFacade().getStatusWebAlarme();
	}

	private ConfiguracaoGeralFacade getConfiguracaoGeralFacade() {
		return configuracaoGeralFacade;
	}

	private void setConfiguracaoGeralFacade(
			ConfiguracaoGeralFacade configuracaoGeralFacade) {
		this.configuracaoGeralFacade = configuracaoGeralFacade;
	}

}
