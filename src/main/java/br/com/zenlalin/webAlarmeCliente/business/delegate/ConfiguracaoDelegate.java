/*
 * Reads and updates the Configuracao record through a ConfiguracaoFacade created in the
 * constructor. Each call gets its own pooled connection in the facade, and updates are committed
 * there before the connection is released.
 */
package br.com.zenlalin.webAlarmeCliente.business.delegate;

import br.com.zenlalin.webAlarmeCliente.business.facade.ConfiguracaoFacade;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Configuracao;

public class ConfiguracaoDelegate {
	
	private ConfiguracaoFacade configuracaoFacade;
	
	public ConfiguracaoDelegate() {
		setConfiguracaoFacade(new ConfiguracaoFacade());
	}
	
	public void atualizarConfiguracao(Configuracao c) throws Exception {
		getConfiguracaoFacade().atualizarConfiguracao(c);
	}
	
	public Configuracao getConfiguracao() throws Exception {
		return getConfiguracaoFacade().getConfiguracao();
	}

	/**
	 * The accessors are private, so the facade cannot be swapped from outside, unlike in
	 * CentralDelegate.
	 */
	private ConfiguracaoFacade getConfiguracaoFacade() {
		return configuracaoFacade;
	}

	private void setConfiguracaoFacade(ConfiguracaoFacade configuracaoFacade) {
		this.configuracaoFacade = configuracaoFacade;
	}

}
