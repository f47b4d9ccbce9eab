/*
 * Loads the vehicles as id and name for display, and marks every vehicle for resending; unlike the
 * other send DAOs it has no per-central or per-company scope.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Viatura;
import br.com.zenlalin.webAlarmeCliente.persistence.sql.ViaturaSQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lista as viaturas e as marca para reenvio.
 */
public class ViaturaDAO extends DAO {

	/**
	 * Viaturas em ordem de nome.
	 */
	public List<Viatura> getListaViatura() throws SQLException {
		PreparedStatement pstmt = null;
		List<Viatura> lista = new ArrayList<Viatura>();
		try {
			// Order and filtering come from ViaturaSQL.GET_LISTA_VIATURA; each row is read by its
			// column labels ID and VIATURA.
			pstmt = getConnection().prepareStatement(ViaturaSQL.GET_LISTA_VIATURA);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Viatura v = new Viatura();
				v.setId(rs.getLong("ID"));
				v.setNmViatura(rs.getString("VIATURA"));
				lista.add(v);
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

	public void enviarTodasViaturas() throws SQLException {
		// Marks every vehicle in one statement with no parameters.
		executarAtualizacao(ViaturaSQL.UPDATE_TODAS_VIATURAS);
	}
}
