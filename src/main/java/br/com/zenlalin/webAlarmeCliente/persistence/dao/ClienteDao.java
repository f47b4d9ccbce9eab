/*
 * Reads the client's protection key text from the database and builds ChaveProtecao objects from
 * it, for the client id and the expiry date. It uses one static connection that is opened only
 * when needed. All state is static and shared by every caller. findCliente and getChaveProtecao
 * run the key query only while key is null. confirmDateValidate builds its cached key object from
 * key without loading it, so it relies on one of those two having run first.
 */
package br.com.zenlalin.webAlarmeCliente.persistence.dao;

import br.com.zenlalin.constantes.I18N_N_Z;
import br.com.zenlalin.util.I18NUtils;
import br.com.zenlalin.webAlarmeCliente.business.pojo.ChaveProtecao;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Cliente;
import br.com.zenlalin.webAlarmeCliente.persistence.util.DBConnectionAccess;
import br.com.zenlalin.webAlarmeCliente.persistence.util.SqlEnumeration;
import br.com.zenlalin.webAlarmeCliente.util.LogUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import org.apache.log4j.Logger;

public class ClienteDao {	

	static Logger logger = Logger.getLogger(LogUtils.class);
	/**
	 * Built once by confirmDateValidate and never rebuilt, so later changes to key do not reach
	 * it.
	 */
	static ChaveProtecao chave = null;
	/**
	 * Shared connection: getConnection opens it lazily and setNullConnection releases it.
	 */
	static Connection instance = null;
	/**
	 * Raw key text, loaded by findKeyClient the first time it is needed and reused from then on.
	 */
	static  String key;

	private static void getConnection() throws Exception{

		if(instance == null){
			instance = DBConnectionAccess.getConnection();
		}
	}

	/**
	 * Closing and clearing the field makes the next getConnection open a new connection; with no
	 * connection held it does nothing.
	 */
	public static void setNullConnection() throws SQLException{
		if(instance != null){
			instance.close();
			instance = null;
		}
	}

	/**
	 * Returns true when the expiry date is not before now, and also when it is expired but outside
	 * the rejection hours; otherwise it throws. Any failure, including building the key, is
	 * rethrown as a plain Exception that keeps only the message. Example: an expired key checked
	 * at 10h throws; at 17h it returns true.
	 */
	public static boolean confirmDateValidate() throws Exception {
		try {
			if(chave == null) {
				chave = new ChaveProtecao(key);
			}
			if(chave.getDataValidade().compareTo(new Date()) < 0 ){
				// An expired key is only rejected between 9h and 16h
				int hourNow = new Date().getHours();
				if (hourNow >= 9 && hourNow <= 16)  {
					logger.error("CLDAO1 : Webalarme esta com seu prazo de validade expirado.");
					throw new Exception(I18NUtils.getString(I18N_N_Z.WEBALARM_EXPIRED_VALIDITY_PERIOD));
				}
				return true; 
			}
			return true;
		} catch(Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	public static Cliente findCliente() throws IOException, SQLException, Exception {
		Cliente cliente = null;
		try {
			cliente = new Cliente();
			// findKeyClient returns a non-null value even after a failed lookup, so that result is
			// cached and the query is not retried.
			if(key == null){
				key = findKeyClient();
			}
			// This local variable hides the static field, so the key object built here is not
			// cached.
			ChaveProtecao chave = new ChaveProtecao(key);
			cliente.setId(new Long(chave.getIdCliente()));
			cliente.flush();
			return cliente;
		} catch(Exception e) {
			logger.error("CLDAO2 : " + e.getMessage());
			throw new Exception(e.getMessage());
		}
	}
	
	public static ChaveProtecao getChaveProtecao() throws IOException, SQLException, Exception {
		
		try{
			if(key == null){
				key = findKeyClient();
			}

			ChaveProtecao chv = new ChaveProtecao(key);
			return chv;
		} catch(Exception e) {
			logger.error("ClienteDAO.getChaveProtecao: " + e.getMessage());
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Returns the CT column of the first row, or an empty string when there is no row or on an
	 * SQLException, which is logged. The finally block closes the statement and also the shared
	 * connection.
	 */
	static String findKeyClient() throws Exception {
		getConnection();
		PreparedStatement pStm = null;
		ResultSet rs = null;
		try {
			pStm = instance.prepareStatement(SqlEnumeration.sqlFindKeyClient.toString());
			rs = pStm.executeQuery();
			if(rs.next()) {
				return rs.getString("CT");
			}
			return "";
		} catch(SQLException ex) {
			logger.error("CLDAO3 : " + ex.getMessage());
			return "";
		} finally {
			if(pStm!=null) {
				pStm.close();
				instance.close();
			}
		}
	}
}
