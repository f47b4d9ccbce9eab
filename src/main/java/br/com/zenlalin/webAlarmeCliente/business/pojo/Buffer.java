/*
 * Holds one pending record as text, with its id and inclusion date. Every read of the text through
 * getRegistro first checks that the number of "::#::"-separated fields matches the record type
 * given by its leading number, and throws RegistroInvalido on a mismatch.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

import br.com.zenlalin.webAlarmeCliente.business.exception.RegistroInvalido;

import java.util.Date;

/**
 *
 * Modelo Buffer
 *
 * registro que será sincronizado
 *
 */
public class Buffer {

    private Long id;
    private String registro;
    private Date dataInclusao;

    /**
     * 
     * @return id
     */
    public Long getId() {
        return id;
    }

    /**
     * define o id 
     * @param id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 
     * @return registro
     * @throws RegistroInvalido
     */
    public String getRegistro() throws RegistroInvalido {
        // The check runs on every read, so an invalid record can never be read through this
        // getter.
        verificarBuffer();
        return registro;
    }

    /**
     * define o valor do registro
     * @param registro
     */
    public void setRegistro(String registro) {
        this.registro = registro;
    }

    /**
     * 
     * @return dataInclusao
     */
    public Date getDataInclusao() {
        return dataInclusao;
    }

    /**
     * define o valor da data de inclusão
     * @param dataInclusao
     */
    public void setDataInclusao(Date dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    private void verificarBuffer() throws RegistroInvalido {
        boolean falha = false;
        int seletor = 0;
        // The type comes from the first two characters: "3:..." has a colon second, so the type is
        // 3, while "51::#::..." gives 51. A record shorter than two characters or without a
        // numeric prefix fails with a runtime exception instead of RegistroInvalido.
        String temp = this.registro.substring(0, 2);
        if (temp.substring(1, 2).equals(":")) {
            temp = temp.substring(0, 1);
            seletor = Integer.parseInt(temp);
        } else {
            seletor = Integer.parseInt(temp);
        }

        // Each known type accepts only the listed field counts; a type not listed, such as 9 or
        // 40, is never checked and always passes.
        switch (seletor) {
            case 0:
                falha = this.getNumeroAtributos() != 17 && this.getNumeroAtributos() != 18;
                break;
            case 1:
                falha = this.getNumeroAtributos() != 22 && this.getNumeroAtributos() != 23
                        && this.getNumeroAtributos() != 33 && this.getNumeroAtributos() != 35;
                break;
            case 2:
                falha = this.getNumeroAtributos() != 8;
                break;
            case 3:
                falha = this.getNumeroAtributos() != 12;
                break;
            case 4:
                falha = this.getNumeroAtributos() != 10;
                break;
            case 5:
                falha = this.getNumeroAtributos() != 54;
                break;
            case 6:
                falha = this.getNumeroAtributos() != 13 && this.getNumeroAtributos() != 21 && this.getNumeroAtributos() != 23;
                break;
            case 7:
                falha = this.getNumeroAtributos() != 22 && this.getNumeroAtributos() != 25;
                break;
            case 8:
                falha = this.getNumeroAtributos() != 4;
                break;
            case 50:
                falha = this.getNumeroAtributos() != 4;
                break;
            case 51:
                falha = this.getNumeroAtributos() != 4;
                break;
            case 52:
                falha = this.getNumeroAtributos() != 4;
                break;
            case 53:
                falha = this.getNumeroAtributos() != 4;
                break;
            default:
                break;
        }

        if (falha) {
            throw new RegistroInvalido(this.registro);
        }
    }

    private int getNumeroAtributos() {
        // String.split drops trailing empty parts, so "2::#::a::#::" counts 2 fields, not 3, and a
        // record ending in empty fields can fail its count.
        String[] att = this.registro.split("::#::");
        return att.length;
    }
}
