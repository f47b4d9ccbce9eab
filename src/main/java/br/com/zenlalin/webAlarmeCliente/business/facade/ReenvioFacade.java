/*
 * Sends stored records again (vehicles, companies, centrals and the chosen child records) over one
 * database connection. One Reenvio request decides the scope: every company, one company with one
 * central, or one company with all of its centrals. All ten DAOs share the connection opened at
 * the start. commit(con) runs once, after the last chosen step. On SQLException the web alarm
 * status is set back to false for an initial load and the error is rethrown, and the connection is
 * released in every case.
 */
package br.com.zenlalin.webAlarmeCliente.business.facade;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Reenvio;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.CentralDAO;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.ConfiguracaoGeralDAO;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.ContatoDAO;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.EmpresaDAO;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.EventoDAO;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.OrdemServicoDAO;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.TabelaHorarioDAO;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.UsuarioDAO;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.ViaturaDAO;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.ZonaDAO;

import java.sql.Connection;
import java.sql.SQLException;

/**
 *
 * Facade Reenvio
 *
 * responsável por realizar o reenvio
 *
 */
public class ReenvioFacade extends Facade {

    /**
     * Tenta criar uma conexão com o banco de dados e após realizar o reenvio
     * libera a conexão com sucesso ou em caso de erro
     *
     * @param reenvio
     * @throws java.sql.SQLException
     * @throws java.lang.Exception
     */
    public void iniciarReenvio(Reenvio reenvio) throws SQLException, Exception {
        // The connection is obtained before the try, so if obterConexao throws, the finally block
        // never runs and there is nothing to release.
        Connection con = obterConexao();

        // Every DAO gets the same connection, so all send steps run on it and end under the single
        // commit(con) below.
        EmpresaDAO empresaDAO = new EmpresaDAO();
        empresaDAO.setConnection(con);

        CentralDAO centralDAO = new CentralDAO();
        centralDAO.setConnection(con);

        ViaturaDAO viaturaDAO = new ViaturaDAO();
        viaturaDAO.setConnection(con);

        EventoDAO eventoDAO = new EventoDAO();
        eventoDAO.setConnection(con);

        UsuarioDAO usuarioDAO = new UsuarioDAO();
        usuarioDAO.setConnection(con);

        ContatoDAO contatoDAO = new ContatoDAO();
        contatoDAO.setConnection(con);

        TabelaHorarioDAO tabelaHorarioDAO = new TabelaHorarioDAO();
        tabelaHorarioDAO.setConnection(con);

        ZonaDAO zonaDAO = new ZonaDAO();
        zonaDAO.setConnection(con);

        OrdemServicoDAO ordemServicoDAO = new OrdemServicoDAO();
        ordemServicoDAO.setConnection(con);

        ConfiguracaoGeralDAO cfgGeralDAO = new ConfiguracaoGeralDAO();
        cfgGeralDAO.setConnection(con);

        try {
            // In the all-companies branch, vehicles and companies are always sent; child records
            // also need isEnviarTodasCentrais.
            if (reenvio.isEnviarTodasEmpresas()) {

                viaturaDAO.enviarTodasViaturas();
                // For an initial load the status is set to true before the companies go out; the
                // catch block sets it back to false if any later step throws SQLException.
                if(reenvio.isCargaInicial()){
                    cfgGeralDAO.atualizarStatusWebAlarme(true);
                }
                empresaDAO.enviarTodasEmpresas();

                // If isEnviarTodasCentrais is false here, only vehicles and companies are sent and
                // every child flag is ignored.
                if (reenvio.isEnviarTodasCentrais()) {

                    centralDAO.enviarTodasCentrais();

                    // Events need both dates and a start strictly before the end; when start and
                    // end are the same instant, before() is false and no events are sent.
                    if (reenvio.isEnviarEvento() && reenvio.getDataInicial() != null && reenvio.getDataFinal() != null
                            && reenvio.getDataInicial().before(reenvio.getDataFinal())) {
                        eventoDAO.enviarEventosPorIntervaloData(reenvio.getDataInicial(), reenvio.getDataFinal());
                    }

                    if (reenvio.isEnviarUsuario()) {
                        usuarioDAO.enviarTodosUsuarios();
                    }

                    if (reenvio.isEnviarContato()) {
                        contatoDAO.enviarTodosContatos();
                    }

                    if (reenvio.isEnviarTabelaHorario()) {
                        tabelaHorarioDAO.enviarTodasTabelasHorario();
                    }

                    if (reenvio.isEnviarZona()) {
                        zonaDAO.enviarTodasZonas();
                    }

                    if (reenvio.isEnviarOrdemServico()) {
                        ordemServicoDAO.enviarTodasOrdensServico();
                    }
                }
            } else {
                // In the single-company branch, the given company is sent and then every vehicle,
                // not only that company's vehicles.
                empresaDAO.enviarEmpresa(reenvio.getEmpresa());
                viaturaDAO.enviarTodasViaturas();
                // A central is sent only when one is set and isEnviarTodasCentrais is false; with
                // that flag false and no central, neither branch below runs and only the company
                // and vehicles are sent.
                if (!reenvio.isEnviarTodasCentrais() && reenvio.getCentral() != null) {
                    centralDAO.enviarCentral(reenvio.getCentral());

                    if (reenvio.isEnviarEvento() && reenvio.getDataInicial() != null && reenvio.getDataFinal() != null
                            && reenvio.getDataInicial().before(reenvio.getDataFinal())) {
                        eventoDAO.enviarEventosPorCentralIntervaloData(reenvio.getDataInicial(), reenvio.getDataFinal(), reenvio.getCentral());
                    }

                    if (reenvio.isEnviarUsuario()) {
                        usuarioDAO.enviarUsuariosPorCentral(reenvio.getCentral());
                    }

                    if (reenvio.isEnviarContato()) {
                        contatoDAO.enviarContatosPorCentral(reenvio.getCentral());
                    }

                    if (reenvio.isEnviarTabelaHorario()) {
                        tabelaHorarioDAO.enviarTabelasHorarioPorCentral(reenvio.getCentral());
                    }

                    if (reenvio.isEnviarZona()) {
                        zonaDAO.enviarZonasPorCentral(reenvio.getCentral());
                    }

                    if (reenvio.isEnviarOrdemServico()) {
                        ordemServicoDAO.enviarOrdemServicoPorCentral(reenvio.getCentral());
                    }

                } else if (reenvio.isEnviarTodasCentrais()) {

                    // Sends the centrals of the given company, and every child step below is
                    // filtered by that company.
                    centralDAO.enviarCentraisPorEmpresa(reenvio.getEmpresa());

                    if (reenvio.isEnviarEvento() && reenvio.getDataInicial() != null && reenvio.getDataFinal() != null
                            && reenvio.getDataInicial().before(reenvio.getDataFinal())) {
                        eventoDAO.enviarEventosPorEmpresaIntervaloData(reenvio.getDataInicial(), reenvio.getDataFinal(), reenvio.getEmpresa());
                    }

                    if (reenvio.isEnviarUsuario()) {
                        usuarioDAO.enviarUsuariosPorEmpresa(reenvio.getEmpresa());
                    }

                    if (reenvio.isEnviarContato()) {
                        contatoDAO.enviarContatosPorEmpresa(reenvio.getEmpresa());
                    }

                    if (reenvio.isEnviarTabelaHorario()) {
                        tabelaHorarioDAO.enviarTabelasHorarioPorEmpresa(reenvio.getEmpresa());
                    }

                    if (reenvio.isEnviarZona()) {
                        zonaDAO.enviarZonasPorEmpresa(reenvio.getEmpresa());
                    }

                    if (reenvio.isEnviarOrdemServico()) {
                        ordemServicoDAO.enviarOrdemServicoPorEmpresa(reenvio.getEmpresa());
                    }

                }
            }
            // The commit runs only after every chosen step has finished without an exception.
            commit(con);
        } catch (SQLException e) {
            // Only SQLException resets the status; any other Exception passes through without the
            // reset, though the connection is still released.
            if(reenvio.isCargaInicial()){
                cfgGeralDAO.atualizarStatusWebAlarme(false);
            }
            throw e;
        } finally {
            // Runs on success and on every exception, so the connection is always given back once
            // the try has been entered.
            liberarConexao(con);
        }
    }
}
