/*
 * Fetches the list of vehicles through a ViaturaDAO. A connection is attached to the DAO just for
 * the query and released afterwards, even when the query fails.
 */
package br.com.zenlalin.webAlarmeCliente.business.facade;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Viatura;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.ViaturaDAO;

import java.sql.SQLException;
import java.util.List;

/**
 *
 * Facade Viatura
 *
 * responsável por fornecer um lista de viaturas
 *
 */
public class ViaturaFacade extends Facade {

    /**
     * The DAO used by getListaViatura; it can be injected through the constructor or setter, and
     * the no-argument constructor creates its own.
     */
    private ViaturaDAO viaturaDAO;

    /**
     * construtor inicializa o DAO de viaturas
     *
     * @param viaturaDAO
     */
    public ViaturaFacade(ViaturaDAO viaturaDAO) {
        setViaturaDAO(viaturaDAO);
    }

    public ViaturaFacade() {
        setViaturaDAO(new ViaturaDAO());
    }

    /**
     * Retorna uma lista de viaturas obtida através do DAO
     * @return
     * @throws SQLException
     */
    public List<Viatura> getListaViatura() throws Exception {
        try {
            // The connection is attached to the DAO before the query; the catch rethrows
            // SQLException unchanged, and the finally releases it on both paths.
            obterConexao(getViaturaDAO());
            return getViaturaDAO().getListaViatura();
        } catch (SQLException e) {
            throw e;
        } finally {
            liberarConexao(getViaturaDAO());
        }
    }

    /**
     * 
     * @return viaturaDAO
     */
    public ViaturaDAO getViaturaDAO() {
        return viaturaDAO;
    }

    /**
     * define o valor da variavel viaturaDAO
     * @param viaturaDAO
     */
    public void setViaturaDAO(ViaturaDAO viaturaDAO) {
        this.viaturaDAO = viaturaDAO;
    }
}
