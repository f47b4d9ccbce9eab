/*
 * Reads centrals for the resend screen, counts them by reporting flag, and runs the UPDATEs that
 * mark centrals for resending or stamp a send date. Every method uses the connection the caller
 * set on the inherited DAO and never commits it.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Central;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Empresa;
import br.com.zenlalin.webAlarmeCliente.persistence.sql.CentralSQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Consultas de DBCENTRAL e os UPDATEs que marcam centrais para reenvio.
 */
public class CentralDAO extends DAO {

	/**
	 * Centrais da empresa que reportam para a internet, na ordem de conta e particao.
	 */
	public List<Central> getListaCentral(Long idEmpresa) throws SQLException {
		PreparedStatement pstmt = null;
		List<Central> lista = new ArrayList<Central>();
		try {
			pstmt = getConnection().prepareStatement(CentralSQL.GET_LISTA_CENTRAL);
			// idEmpresa must not be null, because setLong unboxes it. Which centrals qualify, and
			// their order, is decided by CentralSQL.GET_LISTA_CENTRAL.
			pstmt.setLong(1, idEmpresa);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Central c = new Central();
				c.setId(rs.getLong("ID"));
				c.setConta(rs.getString("CONTA"));
				c.setParticao(rs.getString("PARTICAO"));
				c.setFantasia(rs.getString("FANTASIA"));
				lista.add(c);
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

	/**
	 * Quantidade de centrais por valor de REPORTAR_INTERNET.
	 */
	public HashMap<Integer, Long> getCountCentrais() throws SQLException {
		PreparedStatement pstmt = null;
		HashMap<Integer, Long> count = new HashMap<Integer, Long>();
		try {
			pstmt = getConnection().prepareStatement(CentralSQL.GET_COUNT_CENTRAIS);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				// Each distinct REPORTAR_INTERNET value gets one key. A value with no centrals has
				// no key, so get returns null rather than 0. For three reporting centrals and one
				// not reporting, the map is {0=1, 1=3}.
				count.put(rs.getInt("REPORTAR_INTERNET"), rs.getLong("N"));
			}
		} catch (SQLException e) {
			throw e;
		} finally {
			if (pstmt != null) {
				pstmt.close();
			}
		}
		return count;
	}

	public void atualizarDataUltimoEnvio(Long cdCliente) throws SQLException {
		// Only cdCliente is bound, so only the matching central gets the send date.
		executarAtualizacao(CentralSQL.UPDATE_CENTRAL_DATA_ENVIO, cdCliente);
	}

	public void enviarTodasCentrais() throws SQLException {
		executarAtualizacao(CentralSQL.UPDATE_TODAS_CENTRAIS);
	}

	public void enviarCentral(Central central) throws SQLException {
		// Only the central's id is read; its other fields may be empty.
		executarAtualizacao(CentralSQL.UPDATE_CENTRAL, central.getId());
	}

	public void enviarCentraisPorEmpresa(Empresa empresa) throws SQLException {
		executarAtualizacao(CentralSQL.UPDATE_CENTRAL_POR_EMPRESA, empresa.getId());
	}
}
