package br.com.zenlalin.webAlarmeCliente.util;

import br.com.zenlalin.constantes.I18N_A_M;
import br.com.zenlalin.util.I18NUtils;
import br.com.zenlalin.webAlarmeCliente.business.facade.ConfiguracaoGeralFacade;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.text.MaskFormatter;

import org.apache.log4j.Logger;

public class Util {
	
	static Logger logger = Logger.getLogger(LogUtils.class);	
	
	/**
	 * 
	 * @param mask
	 * @return Mascara
	 */
	public static MaskFormatter createMaskFormatter(String mask) {
		// Returns null for an invalid mask instead of throwing, so callers must handle null.
		MaskFormatter formatter = null;
		try {
			formatter = new MaskFormatter(mask);
		} catch (ParseException exc) {
			System.err.println("formatter is bad: " + exc.getMessage());
		}
		return formatter;
	}
	
	/**
	 * Implementa uma função de pegar a data
	 * @return Data
	 */
	public static Date getDate() {
		
		// Any failure, including one from the facade, prints the stack trace and returns null, the
		// same result as when no date is set.
		try {			
			ConfiguracaoGeralFacade cfgFacade = new ConfiguracaoGeralFacade();
			
			Date d = cfgFacade.getDate();
			
			if (d == null)
				return null;
			
			return new Data(d, 0, 4);
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}		
	}
	
	/**
	 * @param lista
	 * @param combo
	 * @param objeto
	 * @throws Exception
	 */
	public static void mostrarListaCombo(List lista, JComboBox combo, Object objeto) throws Exception {
		DefaultComboBoxModel modelo = new DefaultComboBoxModel();

		// A null list leaves the combo's current model unchanged.
		if (lista != null) {
			
			Iterator it = lista.iterator();
			while (it.hasNext()) {
				Object o = it.next();
				
				// Matching is by toString text, so objeto is replaced by the list's own element
				// and the selection refers to an item that is in the model. If several match, the
				// last one wins.
				if (objeto != null && o.toString() != null && o.toString().equals(objeto.toString())) {
					objeto = o;
				}
				modelo.addElement(o);
			}

			combo.setModel(modelo);
			if (objeto != null) {
				combo.setSelectedItem(objeto);
			}			
		}
	}
	
	/**
	 * Formata um Data para exibição na tela
	 * 
	 * @param Date data
	 * @return String dataFormatada
	 */
	public static String formatarData(Date data){
		// The pattern comes from the translation resources. A new formatter on each call avoids
		// sharing SimpleDateFormat between threads. data must not be null.
		SimpleDateFormat dtfGeral = new SimpleDateFormat(I18NUtils.getString(I18N_A_M.DATE_TIME_FORMAT));
		return dtfGeral.format(data);
	}
	
	/**
	 * Adiciona minutos a uma data
	 * 
	 * @param Date data
	 * @param int minutos
	 * @return Date data com novo horario
	 */
	public static Date adicionarMinutos(Date data, int minutos){
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		// Calendar handles carry-over: for example, 23:50 plus 15 minutes gives 00:05 on the next
		// day. Negative values subtract.
		cal.add(Calendar.MINUTE, minutos);
		return cal.getTime();
	}
	
	public static void finalizarAplicacao(){
		logger.info("Finalizando aplicação...");
		// Always exits with status 0, even when called after an error dialog.
		System.exit(0);
	}
}
