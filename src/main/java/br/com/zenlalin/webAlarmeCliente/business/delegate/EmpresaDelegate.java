/*
 * Lists companies by forwarding to an EmpresaFacade built in the constructor. The facade takes and
 * closes a pooled connection around each query.
 */
package br.com.zenlalin.webAlarmeCliente.business.delegate;

import br.com.zenlalin.webAlarmeCliente.business.facade.EmpresaFacade;
import br.com.zenlalin.webAlarmeCliente.business.pojo.Empresa;

import java.util.List;

public class EmpresaDelegate {

	private EmpresaFacade empresaFacade;

	public EmpresaDelegate() {
		setEmpresaFacade(new EmpresaFacade());
	}

	public List<Empresa> getListaEmpresa() throws Exception {
		return getEmpresaFacade().getListaEmpresa();
	}

	private EmpresaFacade getEmpresaFacade() {
		return empresaFacade;
	}

	private void setEmpresaFacade(EmpresaFacade empresaFacade) {
		this.empresaFacade = empresaFacade;
	}

}
