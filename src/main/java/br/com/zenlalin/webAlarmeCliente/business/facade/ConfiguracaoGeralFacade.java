/*
 * Reads the date and the webalarme status, and writes the status flag, through one
 * ConfiguracaoGeralDAO. Each call runs on its own pooled connection, which is closed in finally.
 * Only the status update commits.
 */
package br.com.zenlalin.webAlarmeCliente.business.facade;

import br.com.zenlalin.webAlarmeCliente.business.pojo.StatusWebalarme;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.ConfiguracaoGeralDAO;

import java.sql.SQLException;
import java.util.Date;

public class ConfiguracaoGeralFacade extends Facade {
	
	private ConfiguracaoGeralDAO configuracaoGeralDAO;
	
	public ConfiguracaoGeralFacade() {
		setConfiguracaoGeralDAO(new ConfiguracaoGeralDAO());
	}
	
	/**
	 * Returns the date supplied by the DAO rather than the local clock.
	 */
	public Date getDate() throws Exception {
		try {
			obterConexao(getConfiguracaoGeralDAO());
			return getConfiguracaoGeralDAO().getDate();
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getConfiguracaoGeralDAO());
		}
	}

	/**
	 * Commits after the update; on failure the connection is closed and the exception rethrown
	 * without a commit.
	 */
	public void atualizarStatusWebAlarme(boolean status) throws Exception {
		try {
			obterConexao(getConfiguracaoGeralDAO());
			getConfiguracaoGeralDAO().atualizarStatusWebAlarme(status);
			commit(getConfiguracaoGeralDAO());
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getConfiguracaoGeralDAO());
		}
	}
	
	/**
	 * May return whatever the DAO yields, including null, which InicializacaoDelegate treats as
	 * disabled.
	 */
	public StatusWebalarme getStatusWebAlarme() throws Exception {
		try {
			obterConexao(getConfiguracaoGeralDAO());
			return getConfiguracaoGeralDAO().getStatusWebAlarme();
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getConfiguracaoGeralDAO());
		}
	}

	public ConfiguracaoGeralDAO getConfiguracaoGeralDAO() {
		return configuracaoGeralDAO;
	}

	public void setConfiguracaoGeralDAO(ConfiguracaoGeralDAO configuracaoGeralDAO) {
		this.configuracaoGeralDAO = configuracaoGeralDAO;
	}

}
