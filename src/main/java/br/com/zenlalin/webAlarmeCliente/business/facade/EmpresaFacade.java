/*
 * Lists companies through an EmpresaDAO, opening a pooled connection for the query and closing it
 * in finally.
 */
package br.com.zenlalin.webAlarmeCliente.business.facade;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Empresa;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.EmpresaDAO;

import java.sql.SQLException;
import java.util.List;

public class EmpresaFacade extends Facade {

	private EmpresaDAO empresaDAO;

	public EmpresaFacade() {
		setEmpresaDAO(new EmpresaDAO());
	}

	/**
	 * Read-only, so there is no commit. SQLException is rethrown after the connection closes.
	 */
	public List<Empresa> getListaEmpresa() throws Exception {
		try {
			obterConexao(getEmpresaDAO());
			return getEmpresaDAO().getListaEmpresa();
		} catch (SQLException e) {
			throw e;
		} finally {
			liberarConexao(getEmpresaDAO());
		}
	}

	private EmpresaDAO getEmpresaDAO() {
		return empresaDAO;
	}

	private void setEmpresaDAO(EmpresaDAO empresaDAO) {
		this.empresaDAO = empresaDAO;
	}

}
