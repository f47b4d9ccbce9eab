/*
 * Wraps CentralDAO calls so that each one gets a fresh pooled connection through Facade, runs one
 * DAO operation, commits on writes, and always closes the connection in finally. The single DAO
 * field carries whichever connection the current call set, so concurrent calls on one instance
 * would interfere.
 */
package br.com.zenlalin.webAlarmeCliente.business.facade;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Central;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.CentralDAO;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

public class CentralFacade extends Facade {
	
	private CentralDAO centralDAO;
	
	public CentralFacade() {
		setCentralDAO(new CentralDAO());
	}
	
	public List<Central> getListaCentral(Long idEmpresa) throws Exception {
		try {
			obterConexao(getCentralDAO());
			return getCentralDAO().getListaCentral(idEmpresa);
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getCentralDAO());
		}
	}
	
	/**
	 * The map comes straight from the DAO; its key and value meaning is defined there.
	 */
	public HashMap<Integer, Long> getCountCentrais() throws Exception {
		try {
			obterConexao(getCentralDAO());
			return getCentralDAO().getCountCentrais();
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getCentralDAO());
		}
	}
	
	
	/**
	 * Commits after the update, so the new date persists only if the DAO call returns normally. On
	 * SQLException the connection is closed uncommitted and the exception rethrown.
	 */
	public void atualizarDataUltimoEnvio(Long cdCliente) throws SQLException {
		try {
			obterConexao(getCentralDAO());
			getCentralDAO().atualizarDataUltimoEnvio(cdCliente);
			commit(getCentralDAO());
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getCentralDAO());
		}
	}

	public CentralDAO getCentralDAO() {
		return centralDAO;
	}

	public void setCentralDAO(CentralDAO centralDAO) {
		this.centralDAO = centralDAO;
	}

}
