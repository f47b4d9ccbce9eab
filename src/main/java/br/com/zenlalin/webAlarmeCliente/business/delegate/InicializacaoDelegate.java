package br.com.zenlalin.webAlarmeCliente.business.delegate;

import br.com.zenlalin.constantes.I18N_N_Z;
import br.com.zenlalin.sigmaConfig.business.SigmaConfiguration;
import br.com.zenlalin.sigmaConfig.business.pojo.Iofnavche;
import br.com.zenlalin.util.I18NUtils;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Cliente;
import br.com.zenlalin.webAlarmeCliente.business.pojo.StatusWebalarme;
import br.com.zenlalin.webAlarmeCliente.persistence.dao.ClienteDao;
import br.com.zenlalin.webAlarmeCliente.util.LogUtils;
import br.com.zenlalin.webAlarmeCliente.util.Util;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

public class InicializacaoDelegate {
	Logger logger = Logger.getLogger( LogUtils.class );
	/**
	 * Verifica se o uso do webalarme esta autorizado. Havendo um Iofnavche, exige data de
	 * validade OK e biWebAlarme ou webAlarme habilitados.
	 * @return mensagem de erro, ou vazio se autorizado
	 * @throws Exception 
	 */
	public String autorizadoUsoWebAlarme() throws Exception {
		try{
		String erro = "";
		
		Date data = Util.getDate();
		Calendar cal = new GregorianCalendar();
		cal.setTime(data);
		int hora = cal.get(Calendar.HOUR_OF_DAY);
		
		Iofnavche i = SigmaConfiguration.getIofnavche();
		// Without an Iofnavche no check runs, and the empty string means use is authorized.
		if (i != null)
			if( i.getDataExpiracao().compareTo(data) < 0)
				erro = I18NUtils.getString(I18N_N_Z.WEBALARM_EXPIRED_VALIDITY_PERIOD_CONTACT_ZENLALIN_FOR_RENEW);
			else{				
				// This else pairs with the expiry test, so the status is read only while the
				// validity date has not passed.
				ConfiguracaoGeralDelegate cfgGeralDelegate = new ConfiguracaoGeralDelegate();
				StatusWebalarme status = cfgGeralDelegate.isWebAlarmeHabilitado();
				// A null status counts as both services disabled; either flag alone is enough to
				// authorize.
				if(  status == null || (!status.isBiHabilitado() && !status.isHabilitado()) ){
					erro = I18NUtils.getString(I18N_N_Z.THE_SERVICES_WEBALARM_AND_BI_ARE_DISABLED);
				}
			}
		return erro;
		}catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Retorna o cliente a que pertence o WebAlarme atraves do numero de cliente do Iofnavche
	 * ou, sem Iofnavche, a partir do banco.
	 * @throws IOException
	 * @throws SQLException
	 * @throws Exception
	 */
	public Cliente getCliente() throws IOException, SQLException, Exception {
		Iofnavche i = SigmaConfiguration.getIofnavche();
		// With an Iofnavche the client is built from its number alone, without reading the
		// database.
		if (i != null){
			Cliente c = new Cliente();
			c.setId(new Long(i.getNumCliente()));
			return c;
		}
		return ClienteDao.findCliente();
	}
	
}
