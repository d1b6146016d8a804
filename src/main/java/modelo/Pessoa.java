/*
 * Holds one player's code, name, score and the score's display text.
 */
package modelo;

public class Pessoa 
{
	int codigo;
	String nome;
	int pontuacao;
	/**
	 * The score's display form, such as "12.345".
	 */
	String STpontuacao;
	public int getCodigo() {
		return codigo;
	}
	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public int getPontuacao() {
		return pontuacao;
	}
	public void setPontuacao(int pontuacao) {
		this.pontuacao = pontuacao;
	}
	public String getSTpontuacao() {
		return STpontuacao;
	}
	public void setSTpontuacao(String sTpontuacao) {
		STpontuacao = sTpontuacao;
	}
	@Override
	public String toString() {
		// Prints the display text, not the numeric score, so it shows "null" until that text is
		// set.
		return nome + " " + STpontuacao;
	}
}
