/*
 * Reads pending WEBALARME_BUFFER rows in batches that start after a given id, and deletes rows by
 * id. Both use the connection set on the inherited DAO, so the caller decides when deletes are
 * committed.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Buffer;
import br.com.zenlalin.webAlarmeCliente.persistence.sql.BufferSQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Le e exclui os registros pendentes de WEBALARME_BUFFER.
 */
public class BufferDAO extends DAO {

	/**
	 * Retorna o proximo lote de registros com id maior que ultimoRegistro; lista vazia quando nao
	 * ha pendentes.
	 */
	public List<Buffer> getBuffer(Long ultimoRegistro) throws SQLException {
		PreparedStatement pstmt = null;
		List<Buffer> lista = new ArrayList<Buffer>();
		try {
			pstmt = getConnection().prepareStatement(BufferSQL.GET_BUFFER);
			// ultimoRegistro must not be null, since setLong unboxes it. The caller passes the
			// last id of the previous batch, for example 0 and then 100. The size and order of
			// each batch come from BufferSQL.GET_BUFFER.
			pstmt.setLong(1, ultimoRegistro);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Buffer b = new Buffer();
				b.setId(rs.getLong("CD_WEBALARME_BUFFER"));
				b.setRegistro(rs.getString("TX_REGISTRO"));
				b.setDataInclusao(rs.getTimestamp("DT_INCLUSAO"));
				lista.add(b);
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

	public void excluirRegistrosDoBuffer(List<Long> ids) throws SQLException {
		// The ids go into the SQL text built by BufferSQL, so executarAtualizacao gets no
		// parameters to bind.
		executarAtualizacao(BufferSQL.montarSQLExcluirBuffer(ids));
	}
}
