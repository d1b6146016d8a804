/*
 * Plain data holder for one quiz question. It holds the question text, a numeric code, four answer
 * texts and four boolean flags, one per answer, which all start as false. The fields have package
 * access, so code in the modelo package can set them directly, without the setters. toString
 * builds an HTML string listing the question and the answer texts but not the flags.
 */
package modelo;

public class Pergunta 
{
	
	
	String questao;
	int codigo;
	String Alt1Texto;
	String Alt2Texto;
	String Alt3Texto;
	String Alt4Texto;
	/**
	 * Nothing here limits how many of the four flags are true at once; callers decide which
	 * answers to mark.
	 */
	boolean alternativa1 = false;
	boolean alternativa2 = false;
	boolean alternativa3 = false;
	boolean alternativa4 = false;
	public String getAlt1Texto() {
		return Alt1Texto;
	}
	public void setAlt1Texto(String alt1Texto) {
		Alt1Texto = alt1Texto;
	}
	public String getAlt2Texto() {
		return Alt2Texto;
	}
	public void setAlt2Texto(String alt2Texto) {
		Alt2Texto = alt2Texto;
	}
	public String getAlt3Texto() {
		return Alt3Texto;
	}
	public void setAlt3Texto(String alt3Texto) {
		Alt3Texto = alt3Texto;
	}
	public String getAlt4Texto() {
		return Alt4Texto;
	}
	public void setAlt4Texto(String alt4Texto) {
		Alt4Texto = alt4Texto;
	}
	public int getCodigo() {
		return codigo;
	}
	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}
	public String getQuestao() {
		return questao;
	}
	public void setQuestao(String questao) {
		this.questao = questao;
	}
	public boolean isAlternativa1() {
		return alternativa1;
	}
	public void setAlternativa1(boolean alternativa1) {
		this.alternativa1 = alternativa1;
	}
	public boolean isAlternativa2() {
		return alternativa2;
	}
	public void setAlternativa2(boolean alternativa2) {
		this.alternativa2 = alternativa2;
	}
	public boolean isAlternativa3() {
		return alternativa3;
	}
	public void setAlternativa3(boolean alternativa3) {
		this.alternativa3 = alternativa3;
	}
	public boolean isAlternativa4() {
		return alternativa4;
	}
	public void setAlternativa4(boolean alternativa4) {
		this.alternativa4 = alternativa4;
	}
	@Override
	public String toString() {
		// The html wrapper and br tags let Swing components that accept HTML show each part on its
		// own line. A text that was never set shows up as "null".
		return "<html>Questao: " + questao + "<br>Alternativa 1: " + Alt1Texto + "<br>Alternativa 2: " + Alt2Texto
				+ "<br>Alternativa 3: " + Alt3Texto + "<br>Alternativa 4: " + Alt4Texto + "<br><br></html>";
	}
	
	
}
