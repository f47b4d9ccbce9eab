/*
 * Loads the companies for the resend screen and runs the UPDATEs that mark all companies, or one,
 * for resending, on the connection set on the inherited DAO.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Empresa;
import br.com.zenlalin.webAlarmeCliente.persistence.sql.EmpresaSQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lista as empresas e as marca para reenvio.
 */
public class EmpresaDAO extends DAO {

	/**
	 * Empresas em ordem de nome fantasia.
	 */
	public List<Empresa> getListaEmpresa() throws SQLException {
		PreparedStatement pstmt = null;
		List<Empresa> lista = new ArrayList<Empresa>();
		try {
			pstmt = getConnection().prepareStatement(EmpresaSQL.GET_LISTA_EMPRESA);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Empresa e = new Empresa();
				// Only id and trade name are read; both the list label and the per-company sends
				// need nothing more.
				e.setId(rs.getLong("ID"));
				e.setFantasia(rs.getString("FANTASIA"));
				lista.add(e);
			}
		} catch (SQLException e) {
			throw e;
		} finally {
			if (pstmt != null) {
				pstmt.close();
			}
		}
		return lista;
	}

	public void enviarTodasEmpresas() throws SQLException {
		executarAtualizacao(EmpresaSQL.UPDATE_TODAS_EMPRESAS);
	}

	public void enviarEmpresa(Empresa empresa) throws SQLException {
		// Binds the company's id, so only that company is marked.
		executarAtualizacao(EmpresaSQL.UPDATE_EMPRESA, empresa.getId());
	}
}
