/*
 * Runs batches of SQL UPDATE statements taken from EventoSQL over event rows, one statement per
 * event kind: alarme, arme, desarme, sem controle, teste automatico and ronda. The four public
 * methods differ only in how the rows are narrowed: by a central's id and a date range, by an
 * empresa's id and a date range, by a date range alone, or by a start date alone. Each method
 * converts its dates to Timestamp, then prepares, binds and executes the six statements in that
 * fixed order. Every statement is obtained from the inherited getConnection().
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import br.com.zenlalin.webAlarmeCliente.business.pojo.Central;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Empresa;
import br.com.zenlalin.webAlarmeCliente.persistence.sql.EventoSQL;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Holds no fields of its own, so each call keeps its six statements in local variables and closes
 * them in its own finally block before returning.
 */
public class EventoDAO extends DAO {

	/**
	 * Runs the six per-central UPDATE statements for rows between dataInicial and dataFinal. Each
	 * statement is fully executed before the next is prepared, so an SQLException stops the
	 * sequence at that point. The method issues no commit or rollback itself.
	 */
	public void enviarEventosPorCentralIntervaloData(Date dataInicial, Date dataFinal, Central central) throws SQLException {
		PreparedStatement pstmtAlarme = null;
		PreparedStatement pstmtArme = null;
		PreparedStatement pstmtDesarme = null;
		PreparedStatement pstmtSemControle = null;
		PreparedStatement pstmtTesteAutomatico = null;
		PreparedStatement pstmtRonda = null;
		
		try {
			// Timestamp(long) keeps the millisecond value of the Date, so a Date whose getTime()
			// is 1500 becomes a Timestamp for the same instant. A null dataInicial or dataFinal
			// throws NullPointerException here, before any statement exists, so the finally block
			// has nothing to close.
			Timestamp tmsInicial = new Timestamp(dataInicial.getTime());
			Timestamp tmsFinal = new Timestamp(dataFinal.getTime());
			
			// In every per-central statement, parameter 1 is the start timestamp, 2 the end
			// timestamp and 3 the central id. The EventoSQL constants must keep their placeholders
			// in that order.
			pstmtAlarme = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_ALARME_POR_CENTRAL_INTERVALO_DATA);
			pstmtAlarme.setTimestamp(1, tmsInicial);
			pstmtAlarme.setTimestamp(2, tmsFinal);
			// A null central is only detected here, after pstmtAlarme has been prepared. The
			// resulting NullPointerException still passes through finally, which closes that one
			// statement.
			pstmtAlarme.setLong(3, central.getId());
			pstmtAlarme.executeUpdate();
			
			pstmtArme = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_ARME_POR_CENTRAL_INTERVALO_DATA);
			pstmtArme.setTimestamp(1, tmsInicial);
			pstmtArme.setTimestamp(2, tmsFinal);
			pstmtArme.setLong(3, central.getId());
			pstmtArme.executeUpdate();
			
			pstmtDesarme = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_DESARME_POR_CENTRAL_INTERVALO_DATA);
			pstmtDesarme.setTimestamp(1, tmsInicial);
			pstmtDesarme.setTimestamp(2, tmsFinal);
			pstmtDesarme.setLong(3, central.getId());
			pstmtDesarme.executeUpdate();
			
			pstmtSemControle = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_SEM_CONTROLE_POR_CENTRAL_INTERVALO_DATA);
			pstmtSemControle.setTimestamp(1, tmsInicial);
			pstmtSemControle.setTimestamp(2, tmsFinal);
			pstmtSemControle.setLong(3, central.getId());
			pstmtSemControle.executeUpdate();
			
			pstmtTesteAutomatico = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_TESTE_AUTOMATICO_POR_CENTRAL_INTERVALO_DATA);
			pstmtTesteAutomatico.setTimestamp(1, tmsInicial);
			pstmtTesteAutomatico.setTimestamp(2, tmsFinal);
			pstmtTesteAutomatico.setLong(3, central.getId());
			pstmtTesteAutomatico.executeUpdate();	
			
			// The ronda update runs last. If it fails, the five earlier updates have already
			// executed.
			pstmtRonda = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_RONDA_POR_CENTRAL_INTERVALO_DATA);
			pstmtRonda.setTimestamp(1, tmsInicial);
			pstmtRonda.setTimestamp(2, tmsFinal);
			pstmtRonda.setLong(3, central.getId());
			pstmtRonda.executeUpdate();	
			
		} catch (SQLException e) {
			// Rethrows the same SQLException unchanged. The only effect of the catch is to let the
			// finally block run before the exception reaches the caller.
			throw e;
		} finally {
			
			// Statements that were never reached are still null and are skipped. For example, if
			// the desarme update throws during executeUpdate, pstmtAlarme, pstmtArme and
			// pstmtDesarme are closed and the last three are left alone.
			if (pstmtAlarme != null) {
				pstmtAlarme.close();
			}
			
			if (pstmtArme != null) {
				pstmtArme.close();
			}
			
			if (pstmtDesarme != null) {
				pstmtDesarme.close();
			}
			
			if (pstmtSemControle != null) {
				pstmtSemControle.close();
			}
			
			if (pstmtTesteAutomatico != null) {
				pstmtTesteAutomatico.close();
			}
			
			if (pstmtRonda != null) {
				pstmtRonda.close();
			}
		}
	}
	
	/**
	 * Same sequence as the per-central method, but each statement is filtered by an empresa id. It
	 * uses the POR_EMPRESA variants of the six EventoSQL constants with the same three-parameter
	 * layout.
	 */
	public void enviarEventosPorEmpresaIntervaloData(Date dataInicial, Date dataFinal, Empresa empresa) throws SQLException {
		PreparedStatement pstmtAlarme = null;
		PreparedStatement pstmtArme = null;
		PreparedStatement pstmtDesarme = null;
		PreparedStatement pstmtSemControle = null;
		PreparedStatement pstmtTesteAutomatico = null;
		PreparedStatement pstmtRonda = null;
		
		try {
			Timestamp tmsInicial = new Timestamp(dataInicial.getTime());
			Timestamp tmsFinal = new Timestamp(dataFinal.getTime());
			
			pstmtAlarme = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_ALARME_POR_EMPRESA_INTERVALO_DATA);
			pstmtAlarme.setTimestamp(1, tmsInicial);
			pstmtAlarme.setTimestamp(2, tmsFinal);
			// empresa.getId() is read again for each statement. A null empresa fails here, after
			// the first statement is prepared, and finally closes pstmtAlarme.
			pstmtAlarme.setLong(3, empresa.getId());
			pstmtAlarme.executeUpdate();
			
			pstmtArme = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_ARME_POR_EMPRESA_INTERVALO_DATA);
			pstmtArme.setTimestamp(1, tmsInicial);
			pstmtArme.setTimestamp(2, tmsFinal);
			pstmtArme.setLong(3, empresa.getId());
			pstmtArme.executeUpdate();
			
			pstmtDesarme = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_DESARME_POR_EMPRESA_INTERVALO_DATA);
			pstmtDesarme.setTimestamp(1, tmsInicial);
			pstmtDesarme.setTimestamp(2, tmsFinal);
			pstmtDesarme.setLong(3, empresa.getId());
			pstmtDesarme.executeUpdate();
			
			pstmtSemControle = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_SEM_CONTROLE_POR_EMPRESA_INTERVALO_DATA);
			pstmtSemControle.setTimestamp(1, tmsInicial);
			pstmtSemControle.setTimestamp(2, tmsFinal);
			pstmtSemControle.setLong(3, empresa.getId());
			pstmtSemControle.executeUpdate();
			
			pstmtTesteAutomatico = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_TESTE_AUTOMATICO_POR_EMPRESA_INTERVALO_DATA);
			pstmtTesteAutomatico.setTimestamp(1, tmsInicial);
			pstmtTesteAutomatico.setTimestamp(2, tmsFinal);
			pstmtTesteAutomatico.setLong(3, empresa.getId());
			pstmtTesteAutomatico.executeUpdate();	
			
			pstmtRonda = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_RONDA_POR_EMPRESA_INTERVALO_DATA);
			pstmtRonda.setTimestamp(1, tmsInicial);
			pstmtRonda.setTimestamp(2, tmsFinal);
			pstmtRonda.setLong(3, empresa.getId());
			pstmtRonda.executeUpdate();	
			
		} catch (SQLException e) {
			// Propagates the original SQLException after finally has closed whatever statements
			// were opened.
			throw e;
		} finally {
			
			if (pstmtAlarme != null) {
				pstmtAlarme.close();
			}
			
			if (pstmtArme != null) {
				pstmtArme.close();
			}
			
			if (pstmtDesarme != null) {
				pstmtDesarme.close();
			}
			
			if (pstmtSemControle != null) {
				pstmtSemControle.close();
			}
			
			if (pstmtTesteAutomatico != null) {
				pstmtTesteAutomatico.close();
			}
			
			if (pstmtRonda != null) {
				pstmtRonda.close();
			}
		}
	} 
	
	/**
	 * Runs the six date-range updates without any central or empresa filter. Only two parameters
	 * are bound, so these EventoSQL constants must contain exactly the start and end placeholders,
	 * in that order.
	 */
	public void enviarEventosPorIntervaloData(Date dataInicial, Date dataFinal) throws SQLException {
		PreparedStatement pstmtAlarme = null;
		PreparedStatement pstmtArme = null;
		PreparedStatement pstmtDesarme = null;
		PreparedStatement pstmtSemControle = null;
		PreparedStatement pstmtTesteAutomatico = null;
		PreparedStatement pstmtRonda = null;
		
		try {
			Timestamp tmsInicial = new Timestamp(dataInicial.getTime());
			Timestamp tmsFinal = new Timestamp(dataFinal.getTime());
			
			// Parameter 1 is the start timestamp and 2 the end timestamp. Unlike the two filtered
			// methods, no third id parameter is set.
			pstmtAlarme = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_ALARME_INTERVALO_DATA);
			pstmtAlarme.setTimestamp(1, tmsInicial);
			pstmtAlarme.setTimestamp(2, tmsFinal);
			pstmtAlarme.executeUpdate();
			
			pstmtArme = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_ARME_INTERVALO_DATA);
			pstmtArme.setTimestamp(1, tmsInicial);
			pstmtArme.setTimestamp(2, tmsFinal);
			pstmtArme.executeUpdate();
			
			pstmtDesarme = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_DESARME_INTERVALO_DATA);
			pstmtDesarme.setTimestamp(1, tmsInicial);
			pstmtDesarme.setTimestamp(2, tmsFinal);
			pstmtDesarme.executeUpdate();
			
			pstmtSemControle = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_SEM_CONTROLE_INTERVALO_DATA);
			pstmtSemControle.setTimestamp(1, tmsInicial);
			pstmtSemControle.setTimestamp(2, tmsFinal);
			pstmtSemControle.executeUpdate();
			
			pstmtTesteAutomatico = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_TESTE_AUTOMATICO_INTERVALO_DATA);
			pstmtTesteAutomatico.setTimestamp(1, tmsInicial);
			pstmtTesteAutomatico.setTimestamp(2, tmsFinal);
			pstmtTesteAutomatico.executeUpdate();	
			
			pstmtRonda = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_RONDA_INTERVALO_DATA);
			pstmtRonda.setTimestamp(1, tmsInicial);
			pstmtRonda.setTimestamp(2, tmsFinal);
			// The ronda update again runs last, so every other kind has already been updated when
			// it executes.
			pstmtRonda.executeUpdate();	
			
		} catch (SQLException e) {
			throw e;
		} finally {
			
			if (pstmtAlarme != null) {
				pstmtAlarme.close();
			}
			
			if (pstmtArme != null) {
				pstmtArme.close();
			}
			
			if (pstmtDesarme != null) {
				pstmtDesarme.close();
			}
			
			if (pstmtSemControle != null) {
				pstmtSemControle.close();
			}
			
			if (pstmtTesteAutomatico != null) {
				pstmtTesteAutomatico.close();
			}
			
			if (pstmtRonda != null) {
				pstmtRonda.close();
			}
		}
	}
	
	/**
	 * Runs the six UPDATE_..._DATA statements with only a starting point. Each statement binds the
	 * single start timestamp as parameter 1, and no end bound is passed.
	 */
	public void enviarEventosPorDataInicial(Date dataInicial) throws SQLException {
		PreparedStatement pstmtAlarme = null;
		PreparedStatement pstmtArme = null;
		PreparedStatement pstmtDesarme = null;
		PreparedStatement pstmtSemControle = null;
		PreparedStatement pstmtTesteAutomatico = null;
		PreparedStatement pstmtRonda = null;
		
		try {
			// Only one Timestamp is needed here. A null dataInicial throws before any statement is
			// prepared, so the finally block closes nothing.
			Timestamp tmsInicial = new Timestamp(dataInicial.getTime());
			
			pstmtAlarme = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_ALARME_DATA);
			pstmtAlarme.setTimestamp(1, tmsInicial);
			pstmtAlarme.executeUpdate();
			
			pstmtArme = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_ARME_DATA);
			pstmtArme.setTimestamp(1, tmsInicial);
			pstmtArme.executeUpdate();
			
			pstmtDesarme = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_DESARME_DATA);
			pstmtDesarme.setTimestamp(1, tmsInicial);
			pstmtDesarme.executeUpdate();
			
			pstmtSemControle = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_SEM_CONTROLE_DATA);
			pstmtSemControle.setTimestamp(1, tmsInicial);
			pstmtSemControle.executeUpdate();
			
			pstmtTesteAutomatico = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_TESTE_AUTOMATICO_DATA);
			pstmtTesteAutomatico.setTimestamp(1, tmsInicial);
			pstmtTesteAutomatico.executeUpdate();
			
			pstmtRonda = this.getConnection().prepareStatement(EventoSQL.UPDATE_EVENTO_RONDA_DATA);
			pstmtRonda.setTimestamp(1, tmsInicial);
			// If this last update succeeds, all six statements have run and all six are non-null
			// when finally closes them.
			pstmtRonda.executeUpdate();	
			
		} catch (SQLException e) {
			throw e;
		} finally {
			
			// Closes in the same order the statements were opened. The null checks cover a failure
			// at any of the six steps.
			if (pstmtAlarme != null) {
				pstmtAlarme.close();
			}
			
			if (pstmtArme != null) {
				pstmtArme.close();
			}
			
			if (pstmtDesarme != null) {
				pstmtDesarme.close();
			}
			
			if (pstmtSemControle != null) {
				pstmtSemControle.close();
			}
			
			if (pstmtTesteAutomatico != null) {
				pstmtTesteAutomatico.close();
			}
			
			if (pstmtRonda != null) {
				pstmtRonda.close();
			}
		}
	}
}
