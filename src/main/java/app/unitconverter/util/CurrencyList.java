/*
 * Builds a fixed, in-memory catalogue of currencies for display, pairing each three-letter code
 * with a flag drawable and a name string resource. The constructor fills the list at once through
 * populateCurrencies, so the data is ready as soon as an instance exists, and getCurrencies hands
 * back that same list. Entries are added in alphabetical order of code, and that insertion order
 * is the order callers iterate. Several codes share one flag drawable, and a few use the
 * flag_unknown drawable instead of a flag of their own.
 */
package app.unitconverter.util;

import com.fenratro.android.unitconverter.R;

import java.util.ArrayList;

import app.unitconverter.model.Currency;

public class CurrencyList {
  /**
   * Owned by this instance and replaced wholesale by populateCurrencies; once construction
   * finishes it holds 169 entries, at indexes 0 through 168.
   */
  private ArrayList<Currency> currencies;

  /**
   * Each new instance builds its own ArrayList and its own Currency objects, so two CurrencyList
   * objects share neither the list nor its entries.
   */
  public CurrencyList() {
    populateCurrencies();
  }

  /**
   * Assigns a fresh ArrayList before adding anything, so a second call would replace the contents
   * rather than append a second copy of all 169 entries.
   */
  private void populateCurrencies() {
    currencies = new ArrayList<>();
    // Arguments are the flag drawable, the name string resource and the code. The name resource is
    // the lowercase code after name_, as name_aed here, and the same pattern runs through the
    // whole list. AED is index 0.
    currencies.add(new Currency(R.drawable.flag_ae, R.string.name_aed, "AED"));
    currencies.add(new Currency(R.drawable.flag_af, R.string.name_afn, "AFN"));
    currencies.add(new Currency(R.drawable.flag_al, R.string.name_all, "ALL"));
    currencies.add(new Currency(R.drawable.flag_am, R.string.name_amd, "AMD"));
    // ANG has no flag of its own here and falls back to flag_unknown, like BTC and the run of
    // X-prefixed codes further down.
    currencies.add(new Currency(R.drawable.flag_unknown, R.string.name_ang, "ANG"));
    currencies.add(new Currency(R.drawable.flag_ao, R.string.name_aoa, "AOA"));
    currencies.add(new Currency(R.drawable.flag_ar, R.string.name_ars, "ARS"));
    currencies.add(new Currency(R.drawable.flag_au, R.string.name_aud, "AUD"));
    currencies.add(new Currency(R.drawable.flag_aw, R.string.name_awg, "AWG"));
    currencies.add(new Currency(R.drawable.flag_az, R.string.name_azn, "AZN"));
    currencies.add(new Currency(R.drawable.flag_ba, R.string.name_bam, "BAM"));
    currencies.add(new Currency(R.drawable.flag_bb, R.string.name_bbd, "BBD"));
    currencies.add(new Currency(R.drawable.flag_bd, R.string.name_bdt, "BDT"));
    currencies.add(new Currency(R.drawable.flag_bg, R.string.name_bgn, "BGN"));
    currencies.add(new Currency(R.drawable.flag_bh, R.string.name_bhd, "BHD"));
    currencies.add(new Currency(R.drawable.flag_bi, R.string.name_bif, "BIF"));
    currencies.add(new Currency(R.drawable.flag_bm, R.string.name_bmd, "BMD"));
    currencies.add(new Currency(R.drawable.flag_bn, R.string.name_bnd, "BND"));
    currencies.add(new Currency(R.drawable.flag_bo, R.string.name_bob, "BOB"));
    currencies.add(new Currency(R.drawable.flag_br, R.string.name_brl, "BRL"));
    currencies.add(new Currency(R.drawable.flag_bs, R.string.name_bsd, "BSD"));
    // BTC sits by its code among the B entries, between BSD and BTN, so the list stays
    // alphabetical. It also uses flag_unknown.
    currencies.add(new Currency(R.drawable.flag_unknown, R.string.name_btc, "BTC"));
    currencies.add(new Currency(R.drawable.flag_bt, R.string.name_btn, "BTN"));
    currencies.add(new Currency(R.drawable.flag_bw, R.string.name_bwp, "BWP"));
    currencies.add(new Currency(R.drawable.flag_by, R.string.name_byn, "BYN"));
    currencies.add(new Currency(R.drawable.flag_bz, R.string.name_bzd, "BZD"));
    currencies.add(new Currency(R.drawable.flag_ca, R.string.name_cad, "CAD"));
    currencies.add(new Currency(R.drawable.flag_cd, R.string.name_cdf, "CDF"));
    currencies.add(new Currency(R.drawable.flag_ch, R.string.name_chf, "CHF"));
    // CLF and CLP both point at flag_cl, so the two entries are told apart only by their name
    // resource and code, not by the picture.
    currencies.add(new Currency(R.drawable.flag_cl, R.string.name_clf, "CLF"));
    currencies.add(new Currency(R.drawable.flag_cl, R.string.name_clp, "CLP"));
    // CNH and CNY share flag_cn, the same pairing pattern as CLF and CLP above.
    currencies.add(new Currency(R.drawable.flag_cn, R.string.name_cnh, "CNH"));
    currencies.add(new Currency(R.drawable.flag_cn, R.string.name_cny, "CNY"));
    currencies.add(new Currency(R.drawable.flag_co, R.string.name_cop, "COP"));
    currencies.add(new Currency(R.drawable.flag_cr, R.string.name_crc, "CRC"));
    // CUC and CUP share flag_cu.
    currencies.add(new Currency(R.drawable.flag_cu, R.string.name_cuc, "CUC"));
    currencies.add(new Currency(R.drawable.flag_cu, R.string.name_cup, "CUP"));
    currencies.add(new Currency(R.drawable.flag_cv, R.string.name_cve, "CVE"));
    currencies.add(new Currency(R.drawable.flag_cz, R.string.name_czk, "CZK"));
    currencies.add(new Currency(R.drawable.flag_dj, R.string.name_djf, "DJF"));
    currencies.add(new Currency(R.drawable.flag_dk, R.string.name_dkk, "DKK"));
    currencies.add(new Currency(R.drawable.flag_do, R.string.name_dop, "DOP"));
    currencies.add(new Currency(R.drawable.flag_dz, R.string.name_dzd, "DZD"));
    currencies.add(new Currency(R.drawable.flag_eg, R.string.name_egp, "EGP"));
    currencies.add(new Currency(R.drawable.flag_er, R.string.name_ern, "ERN"));
    currencies.add(new Currency(R.drawable.flag_et, R.string.name_etb, "ETB"));
    // EUR has its own flag_eu drawable and sits at index 46, since 46 entries from AED through ETB
    // come before it.
    currencies.add(new Currency(R.drawable.flag_eu, R.string.name_eur, "EUR"));
    currencies.add(new Currency(R.drawable.flag_fj, R.string.name_fjd, "FJD"));
    currencies.add(new Currency(R.drawable.flag_fk, R.string.name_fkp, "FKP"));
    currencies.add(new Currency(R.drawable.flag_fo, R.string.name_fok, "FOK"));
    // GBP uses flag_gb, while GGP, GIP and later IMP and JEP each have a distinct flag drawable
    // rather than reusing flag_gb.
    currencies.add(new Currency(R.drawable.flag_gb, R.string.name_gbp, "GBP"));
    currencies.add(new Currency(R.drawable.flag_ge, R.string.name_gel, "GEL"));
    currencies.add(new Currency(R.drawable.flag_gg, R.string.name_ggp, "GGP"));
    currencies.add(new Currency(R.drawable.flag_gh, R.string.name_ghs, "GHS"));
    currencies.add(new Currency(R.drawable.flag_gi, R.string.name_gip, "GIP"));
    currencies.add(new Currency(R.drawable.flag_gm, R.string.name_gmd, "GMD"));
    currencies.add(new Currency(R.drawable.flag_gn, R.string.name_gnf, "GNF"));
    currencies.add(new Currency(R.drawable.flag_gt, R.string.name_gtq, "GTQ"));
    currencies.add(new Currency(R.drawable.flag_gy, R.string.name_gyd, "GYD"));
    currencies.add(new Currency(R.drawable.flag_hk, R.string.name_hkd, "HKD"));
    currencies.add(new Currency(R.drawable.flag_hn, R.string.name_hnl, "HNL"));
    currencies.add(new Currency(R.drawable.flag_hr, R.string.name_hrk, "HRK"));
    currencies.add(new Currency(R.drawable.flag_ht, R.string.name_htg, "HTG"));
    currencies.add(new Currency(R.drawable.flag_hu, R.string.name_huf, "HUF"));
    currencies.add(new Currency(R.drawable.flag_id, R.string.name_idr, "IDR"));
    currencies.add(new Currency(R.drawable.flag_il, R.string.name_ils, "ILS"));
    currencies.add(new Currency(R.drawable.flag_im, R.string.name_imp, "IMP"));
    currencies.add(new Currency(R.drawable.flag_in, R.string.name_inr, "INR"));
    currencies.add(new Currency(R.drawable.flag_iq, R.string.name_iqd, "IQD"));
    currencies.add(new Currency(R.drawable.flag_ir, R.string.name_irr, "IRR"));
    currencies.add(new Currency(R.drawable.flag_is, R.string.name_isk, "ISK"));
    currencies.add(new Currency(R.drawable.flag_je, R.string.name_jep, "JEP"));
    currencies.add(new Currency(R.drawable.flag_jm, R.string.name_jmd, "JMD"));
    currencies.add(new Currency(R.drawable.flag_jo, R.string.name_jod, "JOD"));
    // JPY falls between JOD and KES. Keeping strict code order means a new entry belongs at the
    // point where its code sorts, and every entry after it shifts up one index.
    currencies.add(new Currency(R.drawable.flag_jp, R.string.name_jpy, "JPY"));
    currencies.add(new Currency(R.drawable.flag_ke, R.string.name_kes, "KES"));
    currencies.add(new Currency(R.drawable.flag_kg, R.string.name_kgs, "KGS"));
    currencies.add(new Currency(R.drawable.flag_kh, R.string.name_khr, "KHR"));
    currencies.add(new Currency(R.drawable.flag_km, R.string.name_kmf, "KMF"));
    currencies.add(new Currency(R.drawable.flag_kp, R.string.name_kpw, "KPW"));
    currencies.add(new Currency(R.drawable.flag_kr, R.string.name_krw, "KRW"));
    currencies.add(new Currency(R.drawable.flag_kw, R.string.name_kwd, "KWD"));
    currencies.add(new Currency(R.drawable.flag_ky, R.string.name_kyd, "KYD"));
    currencies.add(new Currency(R.drawable.flag_kz, R.string.name_kzt, "KZT"));
    // LAK is index 84, just past the middle of the 169 entries.
    currencies.add(new Currency(R.drawable.flag_la, R.string.name_lak, "LAK"));
    currencies.add(new Currency(R.drawable.flag_lb, R.string.name_lbp, "LBP"));
    currencies.add(new Currency(R.drawable.flag_lk, R.string.name_lkr, "LKR"));
    currencies.add(new Currency(R.drawable.flag_lr, R.string.name_lrd, "LRD"));
    currencies.add(new Currency(R.drawable.flag_ls, R.string.name_lsl, "LSL"));
    currencies.add(new Currency(R.drawable.flag_ly, R.string.name_lyd, "LYD"));
    currencies.add(new Currency(R.drawable.flag_ma, R.string.name_mad, "MAD"));
    currencies.add(new Currency(R.drawable.flag_md, R.string.name_mdl, "MDL"));
    currencies.add(new Currency(R.drawable.flag_mg, R.string.name_mga, "MGA"));
    currencies.add(new Currency(R.drawable.flag_mk, R.string.name_mkd, "MKD"));
    currencies.add(new Currency(R.drawable.flag_mm, R.string.name_mmk, "MMK"));
    currencies.add(new Currency(R.drawable.flag_mn, R.string.name_mnt, "MNT"));
    currencies.add(new Currency(R.drawable.flag_mo, R.string.name_mop, "MOP"));
    // MRO and MRU both map to flag_mr. The same two-codes-one-flag pattern appears again for SLE
    // and SLL, STD and STN, and VEF and VES.
    currencies.add(new Currency(R.drawable.flag_mr, R.string.name_mro, "MRO"));
    currencies.add(new Currency(R.drawable.flag_mr, R.string.name_mru, "MRU"));
    currencies.add(new Currency(R.drawable.flag_mu, R.string.name_mur, "MUR"));
    currencies.add(new Currency(R.drawable.flag_mv, R.string.name_mvr, "MVR"));
    currencies.add(new Currency(R.drawable.flag_mw, R.string.name_mwk, "MWK"));
    currencies.add(new Currency(R.drawable.flag_mx, R.string.name_mxn, "MXN"));
    currencies.add(new Currency(R.drawable.flag_my, R.string.name_myr, "MYR"));
    currencies.add(new Currency(R.drawable.flag_mz, R.string.name_mzn, "MZN"));
    currencies.add(new Currency(R.drawable.flag_na, R.string.name_nad, "NAD"));
    currencies.add(new Currency(R.drawable.flag_ng, R.string.name_ngn, "NGN"));
    currencies.add(new Currency(R.drawable.flag_ni, R.string.name_nio, "NIO"));
    currencies.add(new Currency(R.drawable.flag_no, R.string.name_nok, "NOK"));
    currencies.add(new Currency(R.drawable.flag_np, R.string.name_npr, "NPR"));
    currencies.add(new Currency(R.drawable.flag_nz, R.string.name_nzd, "NZD"));
    currencies.add(new Currency(R.drawable.flag_om, R.string.name_omr, "OMR"));
    currencies.add(new Currency(R.drawable.flag_pa, R.string.name_pab, "PAB"));
    currencies.add(new Currency(R.drawable.flag_pe, R.string.name_pen, "PEN"));
    currencies.add(new Currency(R.drawable.flag_pg, R.string.name_pgk, "PGK"));
    currencies.add(new Currency(R.drawable.flag_ph, R.string.name_php, "PHP"));
    currencies.add(new Currency(R.drawable.flag_pk, R.string.name_pkr, "PKR"));
    currencies.add(new Currency(R.drawable.flag_pl, R.string.name_pln, "PLN"));
    currencies.add(new Currency(R.drawable.flag_py, R.string.name_pyg, "PYG"));
    currencies.add(new Currency(R.drawable.flag_qa, R.string.name_qar, "QAR"));
    currencies.add(new Currency(R.drawable.flag_ro, R.string.name_ron, "RON"));
    currencies.add(new Currency(R.drawable.flag_rs, R.string.name_rsd, "RSD"));
    currencies.add(new Currency(R.drawable.flag_ru, R.string.name_rub, "RUB"));
    currencies.add(new Currency(R.drawable.flag_rw, R.string.name_rwf, "RWF"));
    currencies.add(new Currency(R.drawable.flag_sa, R.string.name_sar, "SAR"));
    currencies.add(new Currency(R.drawable.flag_sb, R.string.name_sbd, "SBD"));
    currencies.add(new Currency(R.drawable.flag_sc, R.string.name_scr, "SCR"));
    currencies.add(new Currency(R.drawable.flag_sd, R.string.name_sdg, "SDG"));
    currencies.add(new Currency(R.drawable.flag_se, R.string.name_sek, "SEK"));
    currencies.add(new Currency(R.drawable.flag_sg, R.string.name_sgd, "SGD"));
    currencies.add(new Currency(R.drawable.flag_sh, R.string.name_shp, "SHP"));
    // SLE and SLL share flag_sl.
    currencies.add(new Currency(R.drawable.flag_sl, R.string.name_sle, "SLE"));
    currencies.add(new Currency(R.drawable.flag_sl, R.string.name_sll, "SLL"));
    currencies.add(new Currency(R.drawable.flag_so, R.string.name_sos, "SOS"));
    currencies.add(new Currency(R.drawable.flag_sr, R.string.name_srd, "SRD"));
    currencies.add(new Currency(R.drawable.flag_ss, R.string.name_ssp, "SSP"));
    // STD and STN share flag_st.
    currencies.add(new Currency(R.drawable.flag_st, R.string.name_std, "STD"));
    currencies.add(new Currency(R.drawable.flag_st, R.string.name_stn, "STN"));
    currencies.add(new Currency(R.drawable.flag_sv, R.string.name_svc, "SVC"));
    currencies.add(new Currency(R.drawable.flag_sy, R.string.name_syp, "SYP"));
    currencies.add(new Currency(R.drawable.flag_sz, R.string.name_szl, "SZL"));
    currencies.add(new Currency(R.drawable.flag_th, R.string.name_thb, "THB"));
    currencies.add(new Currency(R.drawable.flag_tj, R.string.name_tjs, "TJS"));
    currencies.add(new Currency(R.drawable.flag_tm, R.string.name_tmt, "TMT"));
    currencies.add(new Currency(R.drawable.flag_tn, R.string.name_tnd, "TND"));
    currencies.add(new Currency(R.drawable.flag_to, R.string.name_top, "TOP"));
    currencies.add(new Currency(R.drawable.flag_tr, R.string.name_try, "TRY"));
    currencies.add(new Currency(R.drawable.flag_tt, R.string.name_ttd, "TTD"));
    currencies.add(new Currency(R.drawable.flag_tw, R.string.name_twd, "TWD"));
    currencies.add(new Currency(R.drawable.flag_tz, R.string.name_tzs, "TZS"));
    currencies.add(new Currency(R.drawable.flag_ua, R.string.name_uah, "UAH"));
    currencies.add(new Currency(R.drawable.flag_ug, R.string.name_ugx, "UGX"));
    // USD is index 152. Nothing in this class marks it, or any other entry, as a default or base
    // currency.
    currencies.add(new Currency(R.drawable.flag_us, R.string.name_usd, "USD"));
    currencies.add(new Currency(R.drawable.flag_uy, R.string.name_uyu, "UYU"));
    currencies.add(new Currency(R.drawable.flag_uz, R.string.name_uzs, "UZS"));
    // VEF and VES share flag_ve.
    currencies.add(new Currency(R.drawable.flag_ve, R.string.name_vef, "VEF"));
    currencies.add(new Currency(R.drawable.flag_ve, R.string.name_ves, "VES"));
    currencies.add(new Currency(R.drawable.flag_vn, R.string.name_vnd, "VND"));
    currencies.add(new Currency(R.drawable.flag_vu, R.string.name_vuv, "VUV"));
    currencies.add(new Currency(R.drawable.flag_ws, R.string.name_wst, "WST"));
    // XAF through XPF form a run of five consecutive codes, indexes 159 to 163, that all use the
    // flag_unknown drawable.
    currencies.add(new Currency(R.drawable.flag_unknown, R.string.name_xaf, "XAF"));
    currencies.add(new Currency(R.drawable.flag_unknown, R.string.name_xcd, "XCD"));
    currencies.add(new Currency(R.drawable.flag_unknown, R.string.name_xdr, "XDR"));
    currencies.add(new Currency(R.drawable.flag_unknown, R.string.name_xof, "XOF"));
    currencies.add(new Currency(R.drawable.flag_unknown, R.string.name_xpf, "XPF"));
    currencies.add(new Currency(R.drawable.flag_ye, R.string.name_yer, "YER"));
    currencies.add(new Currency(R.drawable.flag_za, R.string.name_zar, "ZAR"));
    currencies.add(new Currency(R.drawable.flag_zm, R.string.name_zmw, "ZMW"));
    // ZWL is the last entry, so it sits at index 168 and the list size is 169.
    currencies.add(new Currency(R.drawable.flag_zw, R.string.name_zwl, "ZWL"));
  }

  /**
   * Returns the internal ArrayList itself, not a copy, so adding, removing or reordering through
   * the result changes what later calls on this same instance return.
   */
  public ArrayList<Currency> getCurrencies() {
    return currencies;
  }
}
