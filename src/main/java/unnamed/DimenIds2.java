/*
 * Re-exports the app's dimension resource identifiers from the generated R.dimen class as public
 * static final int fields of one class, so callers can refer to them through this type. Each field
 * is set once, when the class is first loaded, by copying the R.dimen field with the same name. No
 * methods, shared state or call order are involved. Each value is an identifier, not a size, so a
 * caller must still pass it to an Android Resources getter to get the actual dimension for the
 * current configuration. The class is abstract and declares no constructor, so it cannot be
 * created directly with new.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Represents the resource identifiers for dp dim
 *
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class DimenIds2 {

  // Fields are kept in plain character order of their names, not numeric order. That is why
  // _100sdp opens the list: comparing "_100sdp" with "_10sdp", the fourth character '0' sorts
  // before 's', so every three-digit name starting with 10 comes before _10sdp. Put a new entry at
  // its character-order position so the list stays easy to search.
  public static final int _100sdp = R.dimen._100sdp;

  // The numbers these fields hold are assigned by the Android resource build and can differ
  // between builds. When a chosen dimension must survive an app update, store the resource name
  // rather than this int.
  public static final int _101sdp = R.dimen._101sdp;

  // To get a size, pass the id to a Resources getter. For example,
  // getDimensionPixelSize(DimenIds2._16sdp) returns the resolved size in whole pixels for the
  // current device configuration. The int itself is not a measurement and should never be used as
  // a pixel count.
  public static final int _102sdp = R.dimen._102sdp;

  public static final int _103sdp = R.dimen._103sdp;

  public static final int _104sdp = R.dimen._104sdp;

  public static final int _105sdp = R.dimen._105sdp;

  public static final int _106sdp = R.dimen._106sdp;

  public static final int _107sdp = R.dimen._107sdp;

  public static final int _108sdp = R.dimen._108sdp;

  public static final int _109sdp = R.dimen._109sdp;

  // _109sdp ends the run of 10x names, _10sdp follows it, and _110sdp starts the next run. A
  // reader looking for a small value has to look after its three-digit siblings, not near the top.
  public static final int _10sdp = R.dimen._10sdp;

  public static final int _110sdp = R.dimen._110sdp;

  public static final int _111sdp = R.dimen._111sdp;

  public static final int _112sdp = R.dimen._112sdp;

  public static final int _113sdp = R.dimen._113sdp;

  public static final int _114sdp = R.dimen._114sdp;

  public static final int _115sdp = R.dimen._115sdp;

  public static final int _116sdp = R.dimen._116sdp;

  public static final int _117sdp = R.dimen._117sdp;

  public static final int _118sdp = R.dimen._118sdp;

  public static final int _119sdp = R.dimen._119sdp;

  public static final int _11sdp = R.dimen._11sdp;

  public static final int _120sdp = R.dimen._120sdp;

  public static final int _121sdp = R.dimen._121sdp;

  public static final int _122sdp = R.dimen._122sdp;

  public static final int _123sdp = R.dimen._123sdp;

  public static final int _124sdp = R.dimen._124sdp;

  public static final int _125sdp = R.dimen._125sdp;

  public static final int _126sdp = R.dimen._126sdp;

  public static final int _127sdp = R.dimen._127sdp;

  public static final int _128sdp = R.dimen._128sdp;

  public static final int _129sdp = R.dimen._129sdp;

  public static final int _12sdp = R.dimen._12sdp;

  public static final int _130sdp = R.dimen._130sdp;

  public static final int _131sdp = R.dimen._131sdp;

  public static final int _132sdp = R.dimen._132sdp;

  public static final int _133sdp = R.dimen._133sdp;

  public static final int _134sdp = R.dimen._134sdp;

  public static final int _135sdp = R.dimen._135sdp;

  public static final int _136sdp = R.dimen._136sdp;

  public static final int _137sdp = R.dimen._137sdp;

  public static final int _138sdp = R.dimen._138sdp;

  public static final int _139sdp = R.dimen._139sdp;

  public static final int _13sdp = R.dimen._13sdp;

  public static final int _140sdp = R.dimen._140sdp;

  public static final int _141sdp = R.dimen._141sdp;

  public static final int _142sdp = R.dimen._142sdp;

  public static final int _143sdp = R.dimen._143sdp;

  public static final int _144sdp = R.dimen._144sdp;

  public static final int _145sdp = R.dimen._145sdp;

  public static final int _146sdp = R.dimen._146sdp;

  public static final int _147sdp = R.dimen._147sdp;

  public static final int _148sdp = R.dimen._148sdp;

  public static final int _149sdp = R.dimen._149sdp;

  public static final int _14sdp = R.dimen._14sdp;

  public static final int _150sdp = R.dimen._150sdp;

  public static final int _151sdp = R.dimen._151sdp;

  public static final int _152sdp = R.dimen._152sdp;

  public static final int _153sdp = R.dimen._153sdp;

  public static final int _154sdp = R.dimen._154sdp;

  public static final int _155sdp = R.dimen._155sdp;

  public static final int _156sdp = R.dimen._156sdp;

  public static final int _157sdp = R.dimen._157sdp;

  public static final int _158sdp = R.dimen._158sdp;

  public static final int _159sdp = R.dimen._159sdp;

  public static final int _15sdp = R.dimen._15sdp;

  public static final int _160sdp = R.dimen._160sdp;

  public static final int _161sdp = R.dimen._161sdp;

  public static final int _162sdp = R.dimen._162sdp;

  public static final int _163sdp = R.dimen._163sdp;

  public static final int _164sdp = R.dimen._164sdp;

  public static final int _165sdp = R.dimen._165sdp;

  public static final int _166sdp = R.dimen._166sdp;

  public static final int _167sdp = R.dimen._167sdp;

  public static final int _168sdp = R.dimen._168sdp;

  public static final int _169sdp = R.dimen._169sdp;

  public static final int _16sdp = R.dimen._16sdp;

  public static final int _170sdp = R.dimen._170sdp;

  public static final int _171sdp = R.dimen._171sdp;

  public static final int _172sdp = R.dimen._172sdp;

  public static final int _173sdp = R.dimen._173sdp;

  public static final int _174sdp = R.dimen._174sdp;

  public static final int _175sdp = R.dimen._175sdp;

  public static final int _176sdp = R.dimen._176sdp;

  public static final int _177sdp = R.dimen._177sdp;

  public static final int _178sdp = R.dimen._178sdp;

  public static final int _179sdp = R.dimen._179sdp;

  public static final int _17sdp = R.dimen._17sdp;

  public static final int _180sdp = R.dimen._180sdp;

  public static final int _181sdp = R.dimen._181sdp;

  public static final int _182sdp = R.dimen._182sdp;

  public static final int _183sdp = R.dimen._183sdp;

  public static final int _184sdp = R.dimen._184sdp;

  public static final int _185sdp = R.dimen._185sdp;

  public static final int _186sdp = R.dimen._186sdp;

  public static final int _187sdp = R.dimen._187sdp;

  public static final int _188sdp = R.dimen._188sdp;

  public static final int _189sdp = R.dimen._189sdp;

  public static final int _18sdp = R.dimen._18sdp;

  public static final int _190sdp = R.dimen._190sdp;

  public static final int _191sdp = R.dimen._191sdp;

  public static final int _192sdp = R.dimen._192sdp;

  public static final int _193sdp = R.dimen._193sdp;

  public static final int _194sdp = R.dimen._194sdp;

  public static final int _195sdp = R.dimen._195sdp;

  public static final int _196sdp = R.dimen._196sdp;

  public static final int _197sdp = R.dimen._197sdp;

  public static final int _198sdp = R.dimen._198sdp;

  public static final int _199sdp = R.dimen._199sdp;

  public static final int _19sdp = R.dimen._19sdp;

  // _1sdp sits after _199sdp and _19sdp because, after the shared "_1", the character 's' sorts
  // after every digit. The other single-digit names are spread through the list in the same way.
  public static final int _1sdp = R.dimen._1sdp;

  public static final int _200sdp = R.dimen._200sdp;

  public static final int _201sdp = R.dimen._201sdp;

  public static final int _202sdp = R.dimen._202sdp;

  public static final int _203sdp = R.dimen._203sdp;

  public static final int _204sdp = R.dimen._204sdp;

  public static final int _205sdp = R.dimen._205sdp;

  public static final int _206sdp = R.dimen._206sdp;

  public static final int _207sdp = R.dimen._207sdp;

  public static final int _208sdp = R.dimen._208sdp;

  public static final int _209sdp = R.dimen._209sdp;

  public static final int _20sdp = R.dimen._20sdp;

  public static final int _210sdp = R.dimen._210sdp;

  public static final int _211sdp = R.dimen._211sdp;

  public static final int _212sdp = R.dimen._212sdp;

  public static final int _213sdp = R.dimen._213sdp;

  public static final int _214sdp = R.dimen._214sdp;

  public static final int _215sdp = R.dimen._215sdp;

  public static final int _216sdp = R.dimen._216sdp;

  public static final int _217sdp = R.dimen._217sdp;

  public static final int _218sdp = R.dimen._218sdp;

  public static final int _219sdp = R.dimen._219sdp;

  public static final int _21sdp = R.dimen._21sdp;

  public static final int _220sdp = R.dimen._220sdp;

  public static final int _221sdp = R.dimen._221sdp;

  public static final int _222sdp = R.dimen._222sdp;

  public static final int _223sdp = R.dimen._223sdp;

  public static final int _224sdp = R.dimen._224sdp;

  public static final int _225sdp = R.dimen._225sdp;

  public static final int _226sdp = R.dimen._226sdp;

  public static final int _227sdp = R.dimen._227sdp;

  public static final int _228sdp = R.dimen._228sdp;

  public static final int _229sdp = R.dimen._229sdp;

  public static final int _22sdp = R.dimen._22sdp;

  public static final int _230sdp = R.dimen._230sdp;

  public static final int _231sdp = R.dimen._231sdp;

  public static final int _232sdp = R.dimen._232sdp;

  public static final int _233sdp = R.dimen._233sdp;

  public static final int _234sdp = R.dimen._234sdp;

  public static final int _235sdp = R.dimen._235sdp;

  public static final int _236sdp = R.dimen._236sdp;

  public static final int _237sdp = R.dimen._237sdp;

  public static final int _238sdp = R.dimen._238sdp;

  public static final int _239sdp = R.dimen._239sdp;

  public static final int _23sdp = R.dimen._23sdp;

  public static final int _240sdp = R.dimen._240sdp;

  public static final int _241sdp = R.dimen._241sdp;

  public static final int _242sdp = R.dimen._242sdp;

  public static final int _243sdp = R.dimen._243sdp;

  public static final int _244sdp = R.dimen._244sdp;

  public static final int _245sdp = R.dimen._245sdp;

  public static final int _246sdp = R.dimen._246sdp;

  public static final int _247sdp = R.dimen._247sdp;

  public static final int _248sdp = R.dimen._248sdp;

  public static final int _249sdp = R.dimen._249sdp;

  public static final int _24sdp = R.dimen._24sdp;

  public static final int _250sdp = R.dimen._250sdp;

  public static final int _251sdp = R.dimen._251sdp;

  public static final int _252sdp = R.dimen._252sdp;

  public static final int _253sdp = R.dimen._253sdp;

  public static final int _254sdp = R.dimen._254sdp;

  public static final int _255sdp = R.dimen._255sdp;

  public static final int _256sdp = R.dimen._256sdp;

  public static final int _257sdp = R.dimen._257sdp;

  public static final int _258sdp = R.dimen._258sdp;

  public static final int _259sdp = R.dimen._259sdp;

  public static final int _25sdp = R.dimen._25sdp;

  public static final int _260sdp = R.dimen._260sdp;

  public static final int _261sdp = R.dimen._261sdp;

  public static final int _262sdp = R.dimen._262sdp;

  public static final int _263sdp = R.dimen._263sdp;

  public static final int _264sdp = R.dimen._264sdp;

  public static final int _265sdp = R.dimen._265sdp;

  public static final int _266sdp = R.dimen._266sdp;

  public static final int _267sdp = R.dimen._267sdp;

  public static final int _268sdp = R.dimen._268sdp;

  public static final int _269sdp = R.dimen._269sdp;

  public static final int _26sdp = R.dimen._26sdp;

  public static final int _270sdp = R.dimen._270sdp;

  public static final int _271sdp = R.dimen._271sdp;

  public static final int _272sdp = R.dimen._272sdp;

  public static final int _273sdp = R.dimen._273sdp;

  public static final int _274sdp = R.dimen._274sdp;

  public static final int _275sdp = R.dimen._275sdp;

  public static final int _276sdp = R.dimen._276sdp;

  public static final int _277sdp = R.dimen._277sdp;

  public static final int _278sdp = R.dimen._278sdp;

  public static final int _279sdp = R.dimen._279sdp;

  public static final int _27sdp = R.dimen._27sdp;

  public static final int _280sdp = R.dimen._280sdp;

  public static final int _281sdp = R.dimen._281sdp;

  public static final int _282sdp = R.dimen._282sdp;

  public static final int _283sdp = R.dimen._283sdp;

  public static final int _284sdp = R.dimen._284sdp;

  public static final int _285sdp = R.dimen._285sdp;

  public static final int _286sdp = R.dimen._286sdp;

  public static final int _287sdp = R.dimen._287sdp;

  public static final int _288sdp = R.dimen._288sdp;

  public static final int _289sdp = R.dimen._289sdp;

  public static final int _28sdp = R.dimen._28sdp;

  public static final int _290sdp = R.dimen._290sdp;

  public static final int _291sdp = R.dimen._291sdp;

  public static final int _292sdp = R.dimen._292sdp;

  public static final int _293sdp = R.dimen._293sdp;

  public static final int _294sdp = R.dimen._294sdp;

  public static final int _295sdp = R.dimen._295sdp;

  public static final int _296sdp = R.dimen._296sdp;

  public static final int _297sdp = R.dimen._297sdp;

  public static final int _298sdp = R.dimen._298sdp;

  public static final int _299sdp = R.dimen._299sdp;

  public static final int _29sdp = R.dimen._29sdp;

  // Like _1sdp, _2sdp comes only after every name that starts with "_2" followed by digits, the
  // last of which is _29sdp.
  public static final int _2sdp = R.dimen._2sdp;

  public static final int _300sdp = R.dimen._300sdp;

  public static final int _301sdp = R.dimen._301sdp;

  public static final int _302sdp = R.dimen._302sdp;

  public static final int _303sdp = R.dimen._303sdp;

  public static final int _304sdp = R.dimen._304sdp;

  public static final int _305sdp = R.dimen._305sdp;

  public static final int _306sdp = R.dimen._306sdp;

  public static final int _307sdp = R.dimen._307sdp;

  public static final int _308sdp = R.dimen._308sdp;

  public static final int _309sdp = R.dimen._309sdp;

  public static final int _30sdp = R.dimen._30sdp;

  public static final int _310sdp = R.dimen._310sdp;

  public static final int _311sdp = R.dimen._311sdp;

  public static final int _312sdp = R.dimen._312sdp;

  public static final int _313sdp = R.dimen._313sdp;

  public static final int _314sdp = R.dimen._314sdp;

  public static final int _315sdp = R.dimen._315sdp;

  public static final int _316sdp = R.dimen._316sdp;

  public static final int _317sdp = R.dimen._317sdp;

  public static final int _318sdp = R.dimen._318sdp;

  public static final int _319sdp = R.dimen._319sdp;

  public static final int _31sdp = R.dimen._31sdp;

  public static final int _320sdp = R.dimen._320sdp;

  public static final int _321sdp = R.dimen._321sdp;

  public static final int _322sdp = R.dimen._322sdp;

  public static final int _323sdp = R.dimen._323sdp;

  public static final int _324sdp = R.dimen._324sdp;

  public static final int _325sdp = R.dimen._325sdp;

  public static final int _326sdp = R.dimen._326sdp;

  public static final int _327sdp = R.dimen._327sdp;

  public static final int _328sdp = R.dimen._328sdp;

  public static final int _329sdp = R.dimen._329sdp;

  public static final int _32sdp = R.dimen._32sdp;

  public static final int _330sdp = R.dimen._330sdp;

  public static final int _331sdp = R.dimen._331sdp;

  public static final int _332sdp = R.dimen._332sdp;

  public static final int _333sdp = R.dimen._333sdp;

  public static final int _334sdp = R.dimen._334sdp;

  public static final int _335sdp = R.dimen._335sdp;

  public static final int _336sdp = R.dimen._336sdp;

  public static final int _337sdp = R.dimen._337sdp;

  public static final int _338sdp = R.dimen._338sdp;

  public static final int _339sdp = R.dimen._339sdp;

  public static final int _33sdp = R.dimen._33sdp;

  public static final int _340sdp = R.dimen._340sdp;

  public static final int _341sdp = R.dimen._341sdp;

  public static final int _342sdp = R.dimen._342sdp;

  public static final int _343sdp = R.dimen._343sdp;

  public static final int _344sdp = R.dimen._344sdp;

  public static final int _345sdp = R.dimen._345sdp;

  public static final int _346sdp = R.dimen._346sdp;

  public static final int _347sdp = R.dimen._347sdp;

  public static final int _348sdp = R.dimen._348sdp;

  public static final int _349sdp = R.dimen._349sdp;

  public static final int _34sdp = R.dimen._34sdp;

  public static final int _350sdp = R.dimen._350sdp;

  public static final int _351sdp = R.dimen._351sdp;

  public static final int _352sdp = R.dimen._352sdp;

  public static final int _353sdp = R.dimen._353sdp;

  public static final int _354sdp = R.dimen._354sdp;

  public static final int _355sdp = R.dimen._355sdp;

  public static final int _356sdp = R.dimen._356sdp;

  public static final int _357sdp = R.dimen._357sdp;

  public static final int _358sdp = R.dimen._358sdp;

  public static final int _359sdp = R.dimen._359sdp;

  public static final int _35sdp = R.dimen._35sdp;

  public static final int _360sdp = R.dimen._360sdp;

  public static final int _361sdp = R.dimen._361sdp;

  public static final int _362sdp = R.dimen._362sdp;

  public static final int _363sdp = R.dimen._363sdp;

  public static final int _364sdp = R.dimen._364sdp;

  public static final int _365sdp = R.dimen._365sdp;

  public static final int _366sdp = R.dimen._366sdp;

  public static final int _367sdp = R.dimen._367sdp;

  public static final int _368sdp = R.dimen._368sdp;

  public static final int _369sdp = R.dimen._369sdp;

  public static final int _36sdp = R.dimen._36sdp;

  public static final int _370sdp = R.dimen._370sdp;

  public static final int _371sdp = R.dimen._371sdp;

  public static final int _372sdp = R.dimen._372sdp;

  public static final int _373sdp = R.dimen._373sdp;

  public static final int _374sdp = R.dimen._374sdp;

  public static final int _375sdp = R.dimen._375sdp;

  public static final int _376sdp = R.dimen._376sdp;

  public static final int _377sdp = R.dimen._377sdp;

  public static final int _378sdp = R.dimen._378sdp;

  public static final int _379sdp = R.dimen._379sdp;

  public static final int _37sdp = R.dimen._37sdp;

  public static final int _380sdp = R.dimen._380sdp;

  public static final int _381sdp = R.dimen._381sdp;

  public static final int _382sdp = R.dimen._382sdp;

  public static final int _383sdp = R.dimen._383sdp;

  public static final int _384sdp = R.dimen._384sdp;

  public static final int _385sdp = R.dimen._385sdp;

  public static final int _386sdp = R.dimen._386sdp;

  public static final int _387sdp = R.dimen._387sdp;

  public static final int _388sdp = R.dimen._388sdp;

  public static final int _389sdp = R.dimen._389sdp;

  public static final int _38sdp = R.dimen._38sdp;

  public static final int _390sdp = R.dimen._390sdp;

  public static final int _391sdp = R.dimen._391sdp;

  public static final int _392sdp = R.dimen._392sdp;

  public static final int _393sdp = R.dimen._393sdp;

  public static final int _394sdp = R.dimen._394sdp;

  public static final int _395sdp = R.dimen._395sdp;

  public static final int _396sdp = R.dimen._396sdp;

  public static final int _397sdp = R.dimen._397sdp;

  public static final int _398sdp = R.dimen._398sdp;

  public static final int _399sdp = R.dimen._399sdp;

  public static final int _39sdp = R.dimen._39sdp;

  public static final int _3sdp = R.dimen._3sdp;

  public static final int _400sdp = R.dimen._400sdp;

  public static final int _401sdp = R.dimen._401sdp;

  public static final int _402sdp = R.dimen._402sdp;

  public static final int _403sdp = R.dimen._403sdp;

  public static final int _404sdp = R.dimen._404sdp;

  public static final int _405sdp = R.dimen._405sdp;

  public static final int _406sdp = R.dimen._406sdp;

  public static final int _407sdp = R.dimen._407sdp;

  public static final int _408sdp = R.dimen._408sdp;

  public static final int _409sdp = R.dimen._409sdp;

  public static final int _40sdp = R.dimen._40sdp;

  public static final int _410sdp = R.dimen._410sdp;

  public static final int _411sdp = R.dimen._411sdp;

  public static final int _412sdp = R.dimen._412sdp;

  public static final int _413sdp = R.dimen._413sdp;

  public static final int _414sdp = R.dimen._414sdp;

  public static final int _415sdp = R.dimen._415sdp;

  public static final int _416sdp = R.dimen._416sdp;

  public static final int _417sdp = R.dimen._417sdp;

  public static final int _418sdp = R.dimen._418sdp;

  public static final int _419sdp = R.dimen._419sdp;

  public static final int _41sdp = R.dimen._41sdp;

  public static final int _420sdp = R.dimen._420sdp;

  public static final int _421sdp = R.dimen._421sdp;

  public static final int _422sdp = R.dimen._422sdp;

  public static final int _423sdp = R.dimen._423sdp;

  public static final int _424sdp = R.dimen._424sdp;

  public static final int _425sdp = R.dimen._425sdp;

  public static final int _426sdp = R.dimen._426sdp;

  public static final int _427sdp = R.dimen._427sdp;

  public static final int _428sdp = R.dimen._428sdp;

  public static final int _429sdp = R.dimen._429sdp;

  public static final int _42sdp = R.dimen._42sdp;

  public static final int _430sdp = R.dimen._430sdp;

  public static final int _431sdp = R.dimen._431sdp;

  public static final int _432sdp = R.dimen._432sdp;

  public static final int _433sdp = R.dimen._433sdp;

  public static final int _434sdp = R.dimen._434sdp;

  public static final int _435sdp = R.dimen._435sdp;

  public static final int _436sdp = R.dimen._436sdp;

  public static final int _437sdp = R.dimen._437sdp;

  public static final int _438sdp = R.dimen._438sdp;

  public static final int _439sdp = R.dimen._439sdp;

  public static final int _43sdp = R.dimen._43sdp;

  public static final int _440sdp = R.dimen._440sdp;

  public static final int _441sdp = R.dimen._441sdp;

  public static final int _442sdp = R.dimen._442sdp;

  public static final int _443sdp = R.dimen._443sdp;

  public static final int _444sdp = R.dimen._444sdp;

  public static final int _445sdp = R.dimen._445sdp;

  public static final int _446sdp = R.dimen._446sdp;

  public static final int _447sdp = R.dimen._447sdp;

  public static final int _448sdp = R.dimen._448sdp;

  public static final int _449sdp = R.dimen._449sdp;

  public static final int _44sdp = R.dimen._44sdp;

  public static final int _450sdp = R.dimen._450sdp;

  public static final int _451sdp = R.dimen._451sdp;

  public static final int _452sdp = R.dimen._452sdp;

  public static final int _453sdp = R.dimen._453sdp;

  public static final int _454sdp = R.dimen._454sdp;

  public static final int _455sdp = R.dimen._455sdp;

  public static final int _456sdp = R.dimen._456sdp;

  public static final int _457sdp = R.dimen._457sdp;

  public static final int _458sdp = R.dimen._458sdp;

  public static final int _459sdp = R.dimen._459sdp;

  public static final int _45sdp = R.dimen._45sdp;

  public static final int _460sdp = R.dimen._460sdp;

  public static final int _461sdp = R.dimen._461sdp;

  public static final int _462sdp = R.dimen._462sdp;

  public static final int _463sdp = R.dimen._463sdp;

  public static final int _464sdp = R.dimen._464sdp;

  public static final int _465sdp = R.dimen._465sdp;

  public static final int _466sdp = R.dimen._466sdp;

  public static final int _467sdp = R.dimen._467sdp;

  public static final int _468sdp = R.dimen._468sdp;

  public static final int _469sdp = R.dimen._469sdp;

  public static final int _46sdp = R.dimen._46sdp;

  public static final int _470sdp = R.dimen._470sdp;

  public static final int _471sdp = R.dimen._471sdp;

  public static final int _472sdp = R.dimen._472sdp;

  public static final int _473sdp = R.dimen._473sdp;

  public static final int _474sdp = R.dimen._474sdp;

  public static final int _475sdp = R.dimen._475sdp;

  public static final int _476sdp = R.dimen._476sdp;

  public static final int _477sdp = R.dimen._477sdp;

  public static final int _478sdp = R.dimen._478sdp;

  public static final int _479sdp = R.dimen._479sdp;

  public static final int _47sdp = R.dimen._47sdp;

  public static final int _480sdp = R.dimen._480sdp;

  public static final int _481sdp = R.dimen._481sdp;

  public static final int _482sdp = R.dimen._482sdp;

  public static final int _483sdp = R.dimen._483sdp;

  public static final int _484sdp = R.dimen._484sdp;

  public static final int _485sdp = R.dimen._485sdp;

  public static final int _486sdp = R.dimen._486sdp;

  public static final int _487sdp = R.dimen._487sdp;

  public static final int _488sdp = R.dimen._488sdp;

  public static final int _489sdp = R.dimen._489sdp;

  public static final int _48sdp = R.dimen._48sdp;

  public static final int _490sdp = R.dimen._490sdp;

  public static final int _491sdp = R.dimen._491sdp;

  public static final int _492sdp = R.dimen._492sdp;

  public static final int _493sdp = R.dimen._493sdp;

  public static final int _494sdp = R.dimen._494sdp;

  public static final int _495sdp = R.dimen._495sdp;

  public static final int _496sdp = R.dimen._496sdp;

  public static final int _497sdp = R.dimen._497sdp;

  public static final int _498sdp = R.dimen._498sdp;

  public static final int _499sdp = R.dimen._499sdp;

  public static final int _49sdp = R.dimen._49sdp;

  public static final int _4sdp = R.dimen._4sdp;

  public static final int _500sdp = R.dimen._500sdp;

  public static final int _501sdp = R.dimen._501sdp;

  public static final int _502sdp = R.dimen._502sdp;

  public static final int _503sdp = R.dimen._503sdp;

  public static final int _504sdp = R.dimen._504sdp;

  public static final int _505sdp = R.dimen._505sdp;

  public static final int _506sdp = R.dimen._506sdp;

  public static final int _507sdp = R.dimen._507sdp;

  public static final int _508sdp = R.dimen._508sdp;

  public static final int _509sdp = R.dimen._509sdp;

  public static final int _50sdp = R.dimen._50sdp;

  public static final int _510sdp = R.dimen._510sdp;

  public static final int _511sdp = R.dimen._511sdp;

  public static final int _512sdp = R.dimen._512sdp;

  public static final int _513sdp = R.dimen._513sdp;

  public static final int _514sdp = R.dimen._514sdp;

  public static final int _515sdp = R.dimen._515sdp;

  public static final int _516sdp = R.dimen._516sdp;

  public static final int _517sdp = R.dimen._517sdp;

  public static final int _518sdp = R.dimen._518sdp;

  public static final int _519sdp = R.dimen._519sdp;

  public static final int _51sdp = R.dimen._51sdp;

  public static final int _520sdp = R.dimen._520sdp;

  public static final int _521sdp = R.dimen._521sdp;

  public static final int _522sdp = R.dimen._522sdp;

  public static final int _523sdp = R.dimen._523sdp;

  public static final int _524sdp = R.dimen._524sdp;

  public static final int _525sdp = R.dimen._525sdp;

  public static final int _526sdp = R.dimen._526sdp;

  public static final int _527sdp = R.dimen._527sdp;

  public static final int _528sdp = R.dimen._528sdp;

  public static final int _529sdp = R.dimen._529sdp;

  public static final int _52sdp = R.dimen._52sdp;

  public static final int _530sdp = R.dimen._530sdp;

  public static final int _531sdp = R.dimen._531sdp;

  public static final int _532sdp = R.dimen._532sdp;

  public static final int _533sdp = R.dimen._533sdp;

  public static final int _534sdp = R.dimen._534sdp;

  public static final int _535sdp = R.dimen._535sdp;

  public static final int _536sdp = R.dimen._536sdp;

  public static final int _537sdp = R.dimen._537sdp;

  public static final int _538sdp = R.dimen._538sdp;

  public static final int _539sdp = R.dimen._539sdp;

  public static final int _53sdp = R.dimen._53sdp;

  public static final int _540sdp = R.dimen._540sdp;

  public static final int _541sdp = R.dimen._541sdp;

  public static final int _542sdp = R.dimen._542sdp;

  public static final int _543sdp = R.dimen._543sdp;

  public static final int _544sdp = R.dimen._544sdp;

  public static final int _545sdp = R.dimen._545sdp;

  public static final int _546sdp = R.dimen._546sdp;

  public static final int _547sdp = R.dimen._547sdp;

  public static final int _548sdp = R.dimen._548sdp;

  public static final int _549sdp = R.dimen._549sdp;

  public static final int _54sdp = R.dimen._54sdp;

  public static final int _550sdp = R.dimen._550sdp;

  public static final int _551sdp = R.dimen._551sdp;

  public static final int _552sdp = R.dimen._552sdp;

  public static final int _553sdp = R.dimen._553sdp;

  public static final int _554sdp = R.dimen._554sdp;

  public static final int _555sdp = R.dimen._555sdp;

  public static final int _556sdp = R.dimen._556sdp;

  public static final int _557sdp = R.dimen._557sdp;

  public static final int _558sdp = R.dimen._558sdp;

  public static final int _559sdp = R.dimen._559sdp;

  public static final int _55sdp = R.dimen._55sdp;

  public static final int _560sdp = R.dimen._560sdp;

  public static final int _561sdp = R.dimen._561sdp;

  public static final int _562sdp = R.dimen._562sdp;

  public static final int _563sdp = R.dimen._563sdp;

  public static final int _564sdp = R.dimen._564sdp;

  public static final int _565sdp = R.dimen._565sdp;

  public static final int _566sdp = R.dimen._566sdp;

  public static final int _567sdp = R.dimen._567sdp;

  public static final int _568sdp = R.dimen._568sdp;

  public static final int _569sdp = R.dimen._569sdp;

  public static final int _56sdp = R.dimen._56sdp;

  public static final int _570sdp = R.dimen._570sdp;

  public static final int _571sdp = R.dimen._571sdp;

  public static final int _572sdp = R.dimen._572sdp;

  public static final int _573sdp = R.dimen._573sdp;

  public static final int _574sdp = R.dimen._574sdp;

  public static final int _575sdp = R.dimen._575sdp;

  public static final int _576sdp = R.dimen._576sdp;

  public static final int _577sdp = R.dimen._577sdp;

  public static final int _578sdp = R.dimen._578sdp;

  public static final int _579sdp = R.dimen._579sdp;

  public static final int _57sdp = R.dimen._57sdp;

  public static final int _580sdp = R.dimen._580sdp;

  public static final int _581sdp = R.dimen._581sdp;

  public static final int _582sdp = R.dimen._582sdp;

  public static final int _583sdp = R.dimen._583sdp;

  public static final int _584sdp = R.dimen._584sdp;

  public static final int _585sdp = R.dimen._585sdp;

  public static final int _586sdp = R.dimen._586sdp;

  public static final int _587sdp = R.dimen._587sdp;

  public static final int _588sdp = R.dimen._588sdp;

  public static final int _589sdp = R.dimen._589sdp;

  public static final int _58sdp = R.dimen._58sdp;

  public static final int _590sdp = R.dimen._590sdp;

  public static final int _591sdp = R.dimen._591sdp;

  public static final int _592sdp = R.dimen._592sdp;

  public static final int _593sdp = R.dimen._593sdp;

  public static final int _594sdp = R.dimen._594sdp;

  public static final int _595sdp = R.dimen._595sdp;

  public static final int _596sdp = R.dimen._596sdp;

  public static final int _597sdp = R.dimen._597sdp;

  public static final int _598sdp = R.dimen._598sdp;

  public static final int _599sdp = R.dimen._599sdp;

  public static final int _59sdp = R.dimen._59sdp;

  public static final int _5sdp = R.dimen._5sdp;

  // _600sdp is the largest positive step in this group, and it comes before _60sdp by the same
  // character rule. After it the list runs through the two-digit 60s to 90s, with the single
  // digits 6 to 9 placed among them.
  public static final int _600sdp = R.dimen._600sdp;

  public static final int _60sdp = R.dimen._60sdp;

  public static final int _61sdp = R.dimen._61sdp;

  public static final int _62sdp = R.dimen._62sdp;

  public static final int _63sdp = R.dimen._63sdp;

  public static final int _64sdp = R.dimen._64sdp;

  public static final int _65sdp = R.dimen._65sdp;

  public static final int _66sdp = R.dimen._66sdp;

  public static final int _67sdp = R.dimen._67sdp;

  public static final int _68sdp = R.dimen._68sdp;

  public static final int _69sdp = R.dimen._69sdp;

  public static final int _6sdp = R.dimen._6sdp;

  public static final int _70sdp = R.dimen._70sdp;

  public static final int _71sdp = R.dimen._71sdp;

  public static final int _72sdp = R.dimen._72sdp;

  public static final int _73sdp = R.dimen._73sdp;

  public static final int _74sdp = R.dimen._74sdp;

  public static final int _75sdp = R.dimen._75sdp;

  public static final int _76sdp = R.dimen._76sdp;

  public static final int _77sdp = R.dimen._77sdp;

  public static final int _78sdp = R.dimen._78sdp;

  public static final int _79sdp = R.dimen._79sdp;

  public static final int _7sdp = R.dimen._7sdp;

  public static final int _80sdp = R.dimen._80sdp;

  public static final int _81sdp = R.dimen._81sdp;

  public static final int _82sdp = R.dimen._82sdp;

  public static final int _83sdp = R.dimen._83sdp;

  public static final int _84sdp = R.dimen._84sdp;

  public static final int _85sdp = R.dimen._85sdp;

  public static final int _86sdp = R.dimen._86sdp;

  public static final int _87sdp = R.dimen._87sdp;

  public static final int _88sdp = R.dimen._88sdp;

  public static final int _89sdp = R.dimen._89sdp;

  public static final int _8sdp = R.dimen._8sdp;

  public static final int _90sdp = R.dimen._90sdp;

  public static final int _91sdp = R.dimen._91sdp;

  public static final int _92sdp = R.dimen._92sdp;

  public static final int _93sdp = R.dimen._93sdp;

  public static final int _94sdp = R.dimen._94sdp;

  public static final int _95sdp = R.dimen._95sdp;

  public static final int _96sdp = R.dimen._96sdp;

  public static final int _97sdp = R.dimen._97sdp;

  public static final int _98sdp = R.dimen._98sdp;

  public static final int _99sdp = R.dimen._99sdp;

  public static final int _9sdp = R.dimen._9sdp;

  // Negative steps spell "minus" in the name because a Java identifier cannot contain '-'. They
  // sort after every digit-named field since 'm' follows the digits, and within them _minus1sdp
  // again lands after _minus19sdp. The sign of the resolved size comes from the resource itself,
  // not from this field.
  public static final int _minus10sdp = R.dimen._minus10sdp;

  public static final int _minus11sdp = R.dimen._minus11sdp;

  public static final int _minus12sdp = R.dimen._minus12sdp;

  public static final int _minus13sdp = R.dimen._minus13sdp;

  public static final int _minus14sdp = R.dimen._minus14sdp;

  public static final int _minus15sdp = R.dimen._minus15sdp;

  public static final int _minus16sdp = R.dimen._minus16sdp;

  public static final int _minus17sdp = R.dimen._minus17sdp;

  public static final int _minus18sdp = R.dimen._minus18sdp;

  public static final int _minus19sdp = R.dimen._minus19sdp;

  public static final int _minus1sdp = R.dimen._minus1sdp;

  public static final int _minus20sdp = R.dimen._minus20sdp;

  public static final int _minus21sdp = R.dimen._minus21sdp;

  public static final int _minus22sdp = R.dimen._minus22sdp;

  public static final int _minus23sdp = R.dimen._minus23sdp;

  public static final int _minus24sdp = R.dimen._minus24sdp;

  public static final int _minus25sdp = R.dimen._minus25sdp;

  public static final int _minus26sdp = R.dimen._minus26sdp;

  public static final int _minus27sdp = R.dimen._minus27sdp;

  public static final int _minus28sdp = R.dimen._minus28sdp;

  public static final int _minus29sdp = R.dimen._minus29sdp;

  public static final int _minus2sdp = R.dimen._minus2sdp;

  public static final int _minus30sdp = R.dimen._minus30sdp;

  public static final int _minus31sdp = R.dimen._minus31sdp;

  public static final int _minus32sdp = R.dimen._minus32sdp;

  public static final int _minus33sdp = R.dimen._minus33sdp;

  public static final int _minus34sdp = R.dimen._minus34sdp;

  public static final int _minus35sdp = R.dimen._minus35sdp;

  public static final int _minus36sdp = R.dimen._minus36sdp;

  public static final int _minus37sdp = R.dimen._minus37sdp;

  public static final int _minus38sdp = R.dimen._minus38sdp;

  public static final int _minus39sdp = R.dimen._minus39sdp;

  public static final int _minus3sdp = R.dimen._minus3sdp;

  public static final int _minus40sdp = R.dimen._minus40sdp;

  public static final int _minus41sdp = R.dimen._minus41sdp;

  public static final int _minus42sdp = R.dimen._minus42sdp;

  public static final int _minus43sdp = R.dimen._minus43sdp;

  public static final int _minus44sdp = R.dimen._minus44sdp;

  public static final int _minus45sdp = R.dimen._minus45sdp;

  public static final int _minus46sdp = R.dimen._minus46sdp;

  public static final int _minus47sdp = R.dimen._minus47sdp;

  public static final int _minus48sdp = R.dimen._minus48sdp;

  public static final int _minus49sdp = R.dimen._minus49sdp;

  public static final int _minus4sdp = R.dimen._minus4sdp;

  public static final int _minus50sdp = R.dimen._minus50sdp;

  public static final int _minus51sdp = R.dimen._minus51sdp;

  public static final int _minus52sdp = R.dimen._minus52sdp;

  public static final int _minus53sdp = R.dimen._minus53sdp;

  public static final int _minus54sdp = R.dimen._minus54sdp;

  public static final int _minus55sdp = R.dimen._minus55sdp;

  public static final int _minus56sdp = R.dimen._minus56sdp;

  public static final int _minus57sdp = R.dimen._minus57sdp;

  public static final int _minus58sdp = R.dimen._minus58sdp;

  public static final int _minus59sdp = R.dimen._minus59sdp;

  public static final int _minus5sdp = R.dimen._minus5sdp;

  public static final int _minus60sdp = R.dimen._minus60sdp;

  public static final int _minus6sdp = R.dimen._minus6sdp;

  public static final int _minus7sdp = R.dimen._minus7sdp;

  public static final int _minus8sdp = R.dimen._minus8sdp;

  // _minus9sdp closes the underscore-prefixed block. The negative range ends at _minus60sdp, which
  // sits after _minus59sdp and before _minus6sdp.
  public static final int _minus9sdp = R.dimen._minus9sdp;

  // Names that start with a letter follow every underscore name, because '_' has a lower character
  // code than any lowercase letter.
  public static final int abc_action_bar_content_inset_material =
      R.dimen.abc_action_bar_content_inset_material;

  // A declaration wrapped onto a second line is still one statement. The break only keeps long
  // names within the line width and does not change the value.
  public static final int abc_action_bar_content_inset_with_nav =
      R.dimen.abc_action_bar_content_inset_with_nav;

  public static final int abc_action_bar_default_height_material =
      R.dimen.abc_action_bar_default_height_material;

  public static final int abc_action_bar_default_padding_end_material =
      R.dimen.abc_action_bar_default_padding_end_material;

  public static final int abc_action_bar_default_padding_start_material =
      R.dimen.abc_action_bar_default_padding_start_material;

  public static final int abc_action_bar_elevation_material =
      R.dimen.abc_action_bar_elevation_material;

  public static final int abc_action_bar_icon_vertical_padding_material =
      R.dimen.abc_action_bar_icon_vertical_padding_material;

  public static final int abc_action_bar_overflow_padding_end_material =
      R.dimen.abc_action_bar_overflow_padding_end_material;

  public static final int abc_action_bar_overflow_padding_start_material =
      R.dimen.abc_action_bar_overflow_padding_start_material;

  public static final int abc_action_bar_stacked_max_height =
      R.dimen.abc_action_bar_stacked_max_height;

  public static final int abc_action_bar_stacked_tab_max_width =
      R.dimen.abc_action_bar_stacked_tab_max_width;

  public static final int abc_action_bar_subtitle_bottom_margin_material =
      R.dimen.abc_action_bar_subtitle_bottom_margin_material;

  public static final int abc_action_bar_subtitle_top_margin_material =
      R.dimen.abc_action_bar_subtitle_top_margin_material;

  public static final int abc_action_button_min_height_material =
      R.dimen.abc_action_button_min_height_material;

  public static final int abc_action_button_min_width_material =
      R.dimen.abc_action_button_min_width_material;

  public static final int abc_action_button_min_width_overflow_material =
      R.dimen.abc_action_button_min_width_overflow_material;

  public static final int abc_alert_dialog_button_bar_height =
      R.dimen.abc_alert_dialog_button_bar_height;

  public static final int abc_alert_dialog_button_dimen = R.dimen.abc_alert_dialog_button_dimen;

  public static final int abc_button_inset_horizontal_material =
      R.dimen.abc_button_inset_horizontal_material;

  public static final int abc_button_inset_vertical_material =
      R.dimen.abc_button_inset_vertical_material;

  public static final int abc_button_padding_horizontal_material =
      R.dimen.abc_button_padding_horizontal_material;

  public static final int abc_button_padding_vertical_material =
      R.dimen.abc_button_padding_vertical_material;

  public static final int abc_cascading_menus_min_smallest_width =
      R.dimen.abc_cascading_menus_min_smallest_width;

  // abc_config_prefDialogWidth contains uppercase letters. Java names are case-sensitive, so this
  // field must be referenced exactly as written, and it sorts by character code like the rest.
  public static final int abc_config_prefDialogWidth = R.dimen.abc_config_prefDialogWidth;

  public static final int abc_control_corner_material = R.dimen.abc_control_corner_material;

  public static final int abc_control_inset_material = R.dimen.abc_control_inset_material;

  public static final int abc_control_padding_material = R.dimen.abc_control_padding_material;

  public static final int abc_dialog_corner_radius_material =
      R.dimen.abc_dialog_corner_radius_material;

  public static final int abc_dialog_fixed_height_major = R.dimen.abc_dialog_fixed_height_major;

  public static final int abc_dialog_fixed_height_minor = R.dimen.abc_dialog_fixed_height_minor;

  public static final int abc_dialog_fixed_width_major = R.dimen.abc_dialog_fixed_width_major;

  public static final int abc_dialog_fixed_width_minor = R.dimen.abc_dialog_fixed_width_minor;

  public static final int abc_dialog_list_padding_bottom_no_buttons =
      R.dimen.abc_dialog_list_padding_bottom_no_buttons;

  public static final int abc_dialog_list_padding_top_no_title =
      R.dimen.abc_dialog_list_padding_top_no_title;

  public static final int abc_dialog_min_width_major = R.dimen.abc_dialog_min_width_major;

  public static final int abc_dialog_min_width_minor = R.dimen.abc_dialog_min_width_minor;

  public static final int abc_dialog_padding_material = R.dimen.abc_dialog_padding_material;

  public static final int abc_dialog_padding_top_material = R.dimen.abc_dialog_padding_top_material;

  public static final int abc_dialog_title_divider_material =
      R.dimen.abc_dialog_title_divider_material;

  // Entries whose names mention alpha still hold only a dimension resource id. Read them with the
  // Resources getter that matches how that resource's value is stored.
  public static final int abc_disabled_alpha_material_dark = R.dimen.abc_disabled_alpha_material_dark;

  public static final int abc_disabled_alpha_material_light = R.dimen.abc_disabled_alpha_material_light;

  public static final int abc_dropdownitem_icon_width = R.dimen.abc_dropdownitem_icon_width;

  public static final int abc_dropdownitem_text_padding_left = R.dimen.abc_dropdownitem_text_padding_left;

  public static final int abc_dropdownitem_text_padding_right = R.dimen.abc_dropdownitem_text_padding_right;

  public static final int abc_edit_text_inset_bottom_material =
      R.dimen.abc_edit_text_inset_bottom_material;

  public static final int abc_edit_text_inset_horizontal_material =
      R.dimen.abc_edit_text_inset_horizontal_material;

  public static final int abc_edit_text_inset_top_material = R.dimen.abc_edit_text_inset_top_material;

  public static final int abc_floating_window_z = R.dimen.abc_floating_window_z;

  public static final int abc_list_item_height_large_material = R.dimen.abc_list_item_height_large_material;

  public static final int abc_list_item_height_material = R.dimen.abc_list_item_height_material;

  public static final int abc_list_item_height_small_material = R.dimen.abc_list_item_height_small_material;

  public static final int abc_list_item_padding_horizontal_material = R.dimen.abc_list_item_padding_horizontal_material;

  public static final int abc_panel_menu_list_width = R.dimen.abc_panel_menu_list_width;

  public static final int abc_progress_bar_height_material = R.dimen.abc_progress_bar_height_material;

  public static final int abc_search_view_preferred_height = R.dimen.abc_search_view_preferred_height;

  public static final int abc_search_view_preferred_width = R.dimen.abc_search_view_preferred_width;

  public static final int abc_seekbar_track_background_height_material =
      R.dimen.abc_seekbar_track_background_height_material;

  public static final int abc_seekbar_track_progress_height_material =
      R.dimen.abc_seekbar_track_progress_height_material;

  public static final int abc_select_dialog_padding_start_material =
      R.dimen.abc_select_dialog_padding_start_material;

  public static final int abc_star_big = R.dimen.abc_star_big;

  public static final int abc_star_medium = R.dimen.abc_star_medium;

  public static final int abc_star_small = R.dimen.abc_star_small;

  public static final int abc_switch_padding = R.dimen.abc_switch_padding;

  public static final int abc_text_size_body_1_material = R.dimen.abc_text_size_body_1_material;

  public static final int abc_text_size_body_2_material = R.dimen.abc_text_size_body_2_material;

  public static final int abc_text_size_button_material = R.dimen.abc_text_size_button_material;

  public static final int abc_text_size_caption_material = R.dimen.abc_text_size_caption_material;

  public static final int abc_text_size_display_1_material = R.dimen.abc_text_size_display_1_material;

  public static final int abc_text_size_display_2_material = R.dimen.abc_text_size_display_2_material;

  public static final int abc_text_size_display_3_material = R.dimen.abc_text_size_display_3_material;

  public static final int abc_text_size_display_4_material = R.dimen.abc_text_size_display_4_material;

  public static final int abc_text_size_headline_material = R.dimen.abc_text_size_headline_material;

  public static final int abc_text_size_large_material = R.dimen.abc_text_size_large_material;

  public static final int abc_text_size_medium_material = R.dimen.abc_text_size_medium_material;

  public static final int abc_text_size_menu_header_material = R.dimen.abc_text_size_menu_header_material;

  public static final int abc_text_size_menu_material = R.dimen.abc_text_size_menu_material;

  public static final int abc_text_size_small_material = R.dimen.abc_text_size_small_material;

  public static final int abc_text_size_subhead_material = R.dimen.abc_text_size_subhead_material;

  public static final int abc_text_size_subtitle_material_toolbar =
      R.dimen.abc_text_size_subtitle_material_toolbar;

  public static final int abc_text_size_title_material = R.dimen.abc_text_size_title_material;

  public static final int abc_text_size_title_material_toolbar =
      R.dimen.abc_text_size_title_material_toolbar;

  public static final int action_button_padding = R.dimen.action_button_padding;

  public static final int action_button_width = R.dimen.action_button_width;

  public static final int app_lay_padding = R.dimen.app_lay_padding;

  public static final int appcompat_dialog_background_inset = R.dimen.appcompat_dialog_background_inset;

  public static final int bg_card_dim = R.dimen.bg_card_dim;

  public static final int bgchanger_main_menu_height_small = R.dimen.bgchanger_main_menu_height_small;

  public static final int bgchanger_main_menu_min_height = R.dimen.bgchanger_main_menu_min_height;

  public static final int bgchanger_menu_min_height = R.dimen.bgchanger_menu_min_height;

  public static final int bgchanger_menu_min_width = R.dimen.bgchanger_menu_min_width;

  public static final int browser_actions_context_menu_max_width =
      R.dimen.browser_actions_context_menu_max_width;

  public static final int browser_actions_context_menu_min_padding =
      R.dimen.browser_actions_context_menu_min_padding;

  // btn_height comes before btn_height_small because a name that is a prefix of another sorts
  // first. The same holds for pairs such as design_tab_text_size and design_tab_text_size_2line.
  public static final int btn_height = R.dimen.btn_height;

  public static final int btn_height_small = R.dimen.btn_height_small;

  public static final int btn_margin_bottom = R.dimen.btn_margin_bottom;

  public static final int btn_margin_top = R.dimen.btn_margin_top;

  public static final int btn_pd = R.dimen.btn_pd;

  public static final int btn_radii_5 = R.dimen.btn_radii_5;

  public static final int btn_radius = R.dimen.btn_radius;

  public static final int cardview_compat_inset_shadow = R.dimen.cardview_compat_inset_shadow;

  public static final int cardview_default_elevation = R.dimen.cardview_default_elevation;

  public static final int cardview_default_radius = R.dimen.cardview_default_radius;

  public static final int category_height = R.dimen.category_height;

  public static final int clock_face_margin_start = R.dimen.clock_face_margin_start;

  public static final int compat_button_inset_horizontal_material =
      R.dimen.compat_button_inset_horizontal_material;

  public static final int compat_button_inset_vertical_material =
      R.dimen.compat_button_inset_vertical_material;

  public static final int compat_button_padding_horizontal_material =
      R.dimen.compat_button_padding_horizontal_material;

  public static final int compat_button_padding_vertical_material =
      R.dimen.compat_button_padding_vertical_material;

  public static final int compat_control_corner_material = R.dimen.compat_control_corner_material;

  public static final int compat_notification_large_icon_max_height =
      R.dimen.compat_notification_large_icon_max_height;

  public static final int compat_notification_large_icon_max_width =
      R.dimen.compat_notification_large_icon_max_width;

  public static final int component_dim = R.dimen.component_dim;

  public static final int component_pd = R.dimen.component_pd;

  public static final int def_drawer_elevation = R.dimen.def_drawer_elevation;

  public static final int default_tooltip_arrow_height = R.dimen.default_tooltip_arrow_height;

  public static final int default_tooltip_arrow_width = R.dimen.default_tooltip_arrow_width;

  public static final int default_tooltip_margin = R.dimen.default_tooltip_margin;

  public static final int default_tooltip_padding = R.dimen.default_tooltip_padding;

  public static final int design_appbar_elevation = R.dimen.design_appbar_elevation;

  public static final int design_bottom_navigation_active_item_max_width =
      R.dimen.design_bottom_navigation_active_item_max_width;

  public static final int design_bottom_navigation_active_item_min_width =
      R.dimen.design_bottom_navigation_active_item_min_width;

  public static final int design_bottom_navigation_active_text_size =
      R.dimen.design_bottom_navigation_active_text_size;

  public static final int design_bottom_navigation_elevation =
      R.dimen.design_bottom_navigation_elevation;

  public static final int design_bottom_navigation_height = R.dimen.design_bottom_navigation_height;

  public static final int design_bottom_navigation_icon_size =
      R.dimen.design_bottom_navigation_icon_size;

  public static final int design_bottom_navigation_item_max_width =
      R.dimen.design_bottom_navigation_item_max_width;

  public static final int design_bottom_navigation_item_min_width =
      R.dimen.design_bottom_navigation_item_min_width;

  public static final int design_bottom_navigation_label_padding =
      R.dimen.design_bottom_navigation_label_padding;

  public static final int design_bottom_navigation_margin = R.dimen.design_bottom_navigation_margin;

  public static final int design_bottom_navigation_shadow_height =
      R.dimen.design_bottom_navigation_shadow_height;

  public static final int design_bottom_navigation_text_size =
      R.dimen.design_bottom_navigation_text_size;

  public static final int design_bottom_sheet_elevation = R.dimen.design_bottom_sheet_elevation;

  public static final int design_bottom_sheet_modal_elevation =
      R.dimen.design_bottom_sheet_modal_elevation;

  public static final int design_bottom_sheet_peek_height_min =
      R.dimen.design_bottom_sheet_peek_height_min;

  public static final int design_fab_border_width = R.dimen.design_fab_border_width;

  public static final int design_fab_elevation = R.dimen.design_fab_elevation;

  public static final int design_fab_image_size = R.dimen.design_fab_image_size;

  public static final int design_fab_size_mini = R.dimen.design_fab_size_mini;

  public static final int design_fab_size_normal = R.dimen.design_fab_size_normal;

  public static final int design_fab_translation_z_hovered_focused =
      R.dimen.design_fab_translation_z_hovered_focused;

  public static final int design_fab_translation_z_pressed = R.dimen.design_fab_translation_z_pressed;

  public static final int design_navigation_elevation = R.dimen.design_navigation_elevation;

  public static final int design_navigation_icon_padding = R.dimen.design_navigation_icon_padding;

  public static final int design_navigation_icon_size = R.dimen.design_navigation_icon_size;

  public static final int design_navigation_item_horizontal_padding =
      R.dimen.design_navigation_item_horizontal_padding;

  public static final int design_navigation_item_icon_padding =
      R.dimen.design_navigation_item_icon_padding;

  public static final int design_navigation_item_vertical_padding =
      R.dimen.design_navigation_item_vertical_padding;

  public static final int design_navigation_max_width = R.dimen.design_navigation_max_width;

  public static final int design_navigation_padding_bottom = R.dimen.design_navigation_padding_bottom;

  public static final int design_navigation_separator_vertical_padding =
      R.dimen.design_navigation_separator_vertical_padding;

  public static final int design_snackbar_action_inline_max_width =
      R.dimen.design_snackbar_action_inline_max_width;

  public static final int design_snackbar_action_text_color_alpha =
      R.dimen.design_snackbar_action_text_color_alpha;

  public static final int design_snackbar_background_corner_radius =
      R.dimen.design_snackbar_background_corner_radius;

  public static final int design_snackbar_elevation = R.dimen.design_snackbar_elevation;

  public static final int design_snackbar_extra_spacing_horizontal =
      R.dimen.design_snackbar_extra_spacing_horizontal;

  public static final int design_snackbar_max_width = R.dimen.design_snackbar_max_width;

  public static final int design_snackbar_min_width = R.dimen.design_snackbar_min_width;

  public static final int design_snackbar_padding_horizontal =
      R.dimen.design_snackbar_padding_horizontal;

  public static final int design_snackbar_padding_vertical = R.dimen.design_snackbar_padding_vertical;

  public static final int design_snackbar_padding_vertical_2lines =
      R.dimen.design_snackbar_padding_vertical_2lines;

  public static final int design_snackbar_text_size = R.dimen.design_snackbar_text_size;

  public static final int design_tab_max_width = R.dimen.design_tab_max_width;

  public static final int design_tab_scrollable_min_width = R.dimen.design_tab_scrollable_min_width;

  public static final int design_tab_text_size = R.dimen.design_tab_text_size;

  public static final int design_tab_text_size_2line = R.dimen.design_tab_text_size_2line;

  public static final int design_textinput_caption_translate_y =
      R.dimen.design_textinput_caption_translate_y;

  // The dim_ names also follow character order, so dim_1 is followed by dim_10, dim_12 and dim_15
  // before dim_2. The numbers present are a sparse set. Referencing a name that does not exist
  // fails at compile time, not at runtime.
  public static final int dim_1 = R.dimen.dim_1;

  public static final int dim_10 = R.dimen.dim_10;

  public static final int dim_12 = R.dimen.dim_12;

  public static final int dim_15 = R.dimen.dim_15;

  public static final int dim_2 = R.dimen.dim_2;

  public static final int dim_20 = R.dimen.dim_20;

  public static final int dim_25 = R.dimen.dim_25;

  public static final int dim_3 = R.dimen.dim_3;

  public static final int dim_32 = R.dimen.dim_32;

  public static final int dim_35 = R.dimen.dim_35;

  public static final int dim_40 = R.dimen.dim_40;

  public static final int dim_45 = R.dimen.dim_45;

  public static final int dim_5 = R.dimen.dim_5;

  public static final int dim_55 = R.dimen.dim_55;

  public static final int dim_65 = R.dimen.dim_65;

  public static final int dim_75 = R.dimen.dim_75;

  public static final int dim_8 = R.dimen.dim_8;

  public static final int dim_80 = R.dimen.dim_80;

  public static final int dim_85 = R.dimen.dim_85;

  public static final int disabled_alpha_material_dark = R.dimen.disabled_alpha_material_dark;

  public static final int disabled_alpha_material_light = R.dimen.disabled_alpha_material_light;

  public static final int emoji_dim = R.dimen.emoji_dim;

  public static final int erase_opt_img_dim = R.dimen.erase_opt_img_dim;

  public static final int fab_actions_spacing = R.dimen.fab_actions_spacing;

  public static final int fab_icon_size = R.dimen.fab_icon_size;

  public static final int fab_labels_margin = R.dimen.fab_labels_margin;

  public static final int fab_plus_icon_size = R.dimen.fab_plus_icon_size;

  public static final int fab_plus_icon_stroke = R.dimen.fab_plus_icon_stroke;

  public static final int fab_shadow_offset = R.dimen.fab_shadow_offset;

  public static final int fab_shadow_radius = R.dimen.fab_shadow_radius;

  public static final int fab_size_mini = R.dimen.fab_size_mini;

  public static final int fab_size_normal = R.dimen.fab_size_normal;

  public static final int fab_stroke_width = R.dimen.fab_stroke_width;

  public static final int fastscroll_default_thickness = R.dimen.fastscroll_default_thickness;

  public static final int fastscroll_margin = R.dimen.fastscroll_margin;

  public static final int fastscroll_minimum_range = R.dimen.fastscroll_minimum_range;

  // font_size_24sp comes before font_size_extra_large because the digit '2' sorts before the
  // letter 'e'.
  public static final int font_size_24sp = R.dimen.font_size_24sp;

  public static final int font_size_extra_large = R.dimen.font_size_extra_large;

  public static final int font_size_large = R.dimen.font_size_large;

  public static final int font_size_large_medium = R.dimen.font_size_large_medium;

  public static final int font_size_medium = R.dimen.font_size_medium;

  public static final int font_size_medium_extra = R.dimen.font_size_medium_extra;

  public static final int font_size_small = R.dimen.font_size_small;

  public static final int font_size_small_extra = R.dimen.font_size_small_extra;

  public static final int font_size_tiny = R.dimen.font_size_tiny;

  public static final int font_size_tiny_extra = R.dimen.font_size_tiny_extra;

  public static final int footer_panel_main_layout_height =
      R.dimen.footer_panel_main_layout_height;

  public static final int highlight_alpha_material_colored =
      R.dimen.highlight_alpha_material_colored;

  public static final int highlight_alpha_material_dark = R.dimen.highlight_alpha_material_dark;

  public static final int highlight_alpha_material_light = R.dimen.highlight_alpha_material_light;

  public static final int hint_alpha_material_dark = R.dimen.hint_alpha_material_dark;

  public static final int hint_alpha_material_light = R.dimen.hint_alpha_material_light;

  public static final int hint_pressed_alpha_material_dark =
      R.dimen.hint_pressed_alpha_material_dark;

  public static final int hint_pressed_alpha_material_light =
      R.dimen.hint_pressed_alpha_material_light;

  public static final int home_pager_height = R.dimen.home_pager_height;

  public static final int img_btn_height = R.dimen.img_btn_height;

  public static final int imgcompress_17sp = R.dimen.imgcompress_17sp;

  // Uppercase letters sort after digits but before both '_' and lowercase letters. So the order
  // here is imgcompress_17sp, then imgcompress_BgRemoverDim_140 ('B' is code 66), then
  // imgcompress_bottom_layout_height ('b' is code 98).
  public static final int imgcompress_BgRemoverDim_140 = R.dimen.imgcompress_BgRemoverDim_140;

  public static final int imgcompress_bottom_layout_height =
      R.dimen.imgcompress_bottom_layout_height;

  public static final int imgcompress_dim_15 = R.dimen.imgcompress_dim_15;

  public static final int imgcompress_dim_16 = R.dimen.imgcompress_dim_16;

  public static final int imgcompress_dim_20 = R.dimen.imgcompress_dim_20;

  public static final int imgcompress_dim_26 = R.dimen.imgcompress_dim_26;

  public static final int imgcompress_dim_3 = R.dimen.imgcompress_dim_3;

  public static final int imgcompress_dim_4 = R.dimen.imgcompress_dim_4;

  public static final int imgcompress_dim_48 = R.dimen.imgcompress_dim_48;

  public static final int imgcompress_dim_5 = R.dimen.imgcompress_dim_5;

  public static final int imgcompress_dim_50 = R.dimen.imgcompress_dim_50;

  public static final int imgcompress_dp_2 = R.dimen.imgcompress_dp_2;

  public static final int imgcompress_dp_56 = R.dimen.imgcompress_dp_56;

  public static final int imgcompress_dp_8 = R.dimen.imgcompress_dp_8;

  public static final int imgcompress_font_size_large_18 = R.dimen.imgcompress_font_size_large_18;

  public static final int imgcompress_selected_item_pd = R.dimen.imgcompress_selected_item_pd;

  public static final int imgcompress_text = R.dimen.imgcompress_text;

  public static final int imgcompress_text_h1 = R.dimen.imgcompress_text_h1;

  public static final int imgcompress_text_h2 = R.dimen.imgcompress_text_h2;

  public static final int imgcompress_text_h3 = R.dimen.imgcompress_text_h3;

  public static final int imgcompress_text_h4 = R.dimen.imgcompress_text_h4;

  public static final int inhouse_ad_card_height = R.dimen.inhouse_ad_card_height;

  public static final int item_stroke_thickness = R.dimen.item_stroke_thickness;

  public static final int item_touch_helper_max_drag_scroll_per_frame =
      R.dimen.item_touch_helper_max_drag_scroll_per_frame;

  public static final int item_touch_helper_swipe_escape_max_velocity =
      R.dimen.item_touch_helper_swipe_escape_max_velocity;

  public static final int item_touch_helper_swipe_escape_velocity =
      R.dimen.item_touch_helper_swipe_escape_velocity;

  public static final int labels_text_size = R.dimen.labels_text_size;

  public static final int m3_alert_dialog_action_bottom_padding =
      R.dimen.m3_alert_dialog_action_bottom_padding;

  public static final int m3_alert_dialog_action_top_padding =
      R.dimen.m3_alert_dialog_action_top_padding;

  public static final int m3_alert_dialog_corner_size = R.dimen.m3_alert_dialog_corner_size;

  public static final int m3_alert_dialog_elevation = R.dimen.m3_alert_dialog_elevation;

  public static final int m3_alert_dialog_icon_margin = R.dimen.m3_alert_dialog_icon_margin;

  public static final int m3_alert_dialog_icon_size = R.dimen.m3_alert_dialog_icon_size;

  public static final int m3_alert_dialog_title_bottom_margin = R.dimen.m3_alert_dialog_title_bottom_margin;

  public static final int m3_appbar_expanded_title_margin_bottom =
      R.dimen.m3_appbar_expanded_title_margin_bottom;

  public static final int m3_appbar_expanded_title_margin_horizontal =
      R.dimen.m3_appbar_expanded_title_margin_horizontal;

  public static final int m3_appbar_scrim_height_trigger = R.dimen.m3_appbar_scrim_height_trigger;

  public static final int m3_appbar_scrim_height_trigger_large =
      R.dimen.m3_appbar_scrim_height_trigger_large;

  public static final int m3_appbar_scrim_height_trigger_medium =
      R.dimen.m3_appbar_scrim_height_trigger_medium;

  public static final int m3_appbar_size_compact = R.dimen.m3_appbar_size_compact;

  public static final int m3_appbar_size_large = R.dimen.m3_appbar_size_large;

  public static final int m3_appbar_size_medium = R.dimen.m3_appbar_size_medium;

  public static final int m3_back_progress_bottom_container_max_scale_x_distance =
      R.dimen.m3_back_progress_bottom_container_max_scale_x_distance;

  public static final int m3_back_progress_bottom_container_max_scale_y_distance =
      R.dimen.m3_back_progress_bottom_container_max_scale_y_distance;

  public static final int m3_back_progress_main_container_max_translation_y =
      R.dimen.m3_back_progress_main_container_max_translation_y;

  public static final int m3_back_progress_main_container_min_edge_gap =
      R.dimen.m3_back_progress_main_container_min_edge_gap;

  public static final int m3_back_progress_side_container_max_scale_x_distance_grow =
      R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow;

  public static final int m3_back_progress_side_container_max_scale_x_distance_shrink =
      R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink;

  public static final int m3_back_progress_side_container_max_scale_y_distance =
      R.dimen.m3_back_progress_side_container_max_scale_y_distance;

  public static final int m3_badge_horizontal_offset = R.dimen.m3_badge_horizontal_offset;

  public static final int m3_badge_offset = R.dimen.m3_badge_offset;

  public static final int m3_badge_size = R.dimen.m3_badge_size;

  public static final int m3_badge_vertical_offset = R.dimen.m3_badge_vertical_offset;

  public static final int m3_badge_with_text_horizontal_offset = R.dimen.m3_badge_with_text_horizontal_offset;

  public static final int m3_badge_with_text_offset = R.dimen.m3_badge_with_text_offset;

  public static final int m3_badge_with_text_size = R.dimen.m3_badge_with_text_size;

  public static final int m3_badge_with_text_vertical_offset =
      R.dimen.m3_badge_with_text_vertical_offset;

  public static final int m3_badge_with_text_vertical_padding =
      R.dimen.m3_badge_with_text_vertical_padding;

  public static final int m3_bottom_nav_item_active_indicator_height =
      R.dimen.m3_bottom_nav_item_active_indicator_height;

  public static final int m3_bottom_nav_item_active_indicator_margin_horizontal =
      R.dimen.m3_bottom_nav_item_active_indicator_margin_horizontal;

  public static final int m3_bottom_nav_item_active_indicator_width =
      R.dimen.m3_bottom_nav_item_active_indicator_width;

  public static final int m3_bottom_nav_item_padding_bottom = R.dimen.m3_bottom_nav_item_padding_bottom;

  public static final int m3_bottom_nav_item_padding_top = R.dimen.m3_bottom_nav_item_padding_top;

  public static final int m3_bottom_nav_min_height = R.dimen.m3_bottom_nav_min_height;

  public static final int m3_bottom_sheet_drag_handle_bottom_padding =
      R.dimen.m3_bottom_sheet_drag_handle_bottom_padding;

  public static final int m3_bottom_sheet_elevation = R.dimen.m3_bottom_sheet_elevation;

  public static final int m3_bottom_sheet_modal_elevation = R.dimen.m3_bottom_sheet_modal_elevation;

  public static final int m3_bottomappbar_fab_cradle_margin = R.dimen.m3_bottomappbar_fab_cradle_margin;

  public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius =
      R.dimen.m3_bottomappbar_fab_cradle_rounded_corner_radius;

  public static final int m3_bottomappbar_fab_cradle_vertical_offset =
      R.dimen.m3_bottomappbar_fab_cradle_vertical_offset;

  public static final int m3_bottomappbar_fab_end_margin = R.dimen.m3_bottomappbar_fab_end_margin;

  public static final int m3_bottomappbar_height = R.dimen.m3_bottomappbar_height;

  public static final int m3_bottomappbar_horizontal_padding = R.dimen.m3_bottomappbar_horizontal_padding;

  public static final int m3_btn_dialog_btn_min_width = R.dimen.m3_btn_dialog_btn_min_width;

  public static final int m3_btn_dialog_btn_spacing = R.dimen.m3_btn_dialog_btn_spacing;

  public static final int m3_btn_disabled_elevation = R.dimen.m3_btn_disabled_elevation;

  public static final int m3_btn_disabled_translation_z = R.dimen.m3_btn_disabled_translation_z;

  public static final int m3_btn_elevated_btn_elevation = R.dimen.m3_btn_elevated_btn_elevation;

  public static final int m3_btn_elevation = R.dimen.m3_btn_elevation;

  public static final int m3_btn_icon_btn_padding_left = R.dimen.m3_btn_icon_btn_padding_left;

  public static final int m3_btn_icon_btn_padding_right = R.dimen.m3_btn_icon_btn_padding_right;

  public static final int m3_btn_icon_only_default_padding = R.dimen.m3_btn_icon_only_default_padding;

  public static final int m3_btn_icon_only_default_size = R.dimen.m3_btn_icon_only_default_size;

  public static final int m3_btn_icon_only_icon_padding = R.dimen.m3_btn_icon_only_icon_padding;

  public static final int m3_btn_icon_only_min_width = R.dimen.m3_btn_icon_only_min_width;

  public static final int m3_btn_inset = R.dimen.m3_btn_inset;

  public static final int m3_btn_max_width = R.dimen.m3_btn_max_width;

  public static final int m3_btn_padding_bottom = R.dimen.m3_btn_padding_bottom;

  public static final int m3_btn_padding_left = R.dimen.m3_btn_padding_left;

  public static final int m3_btn_padding_right = R.dimen.m3_btn_padding_right;

  public static final int m3_btn_padding_top = R.dimen.m3_btn_padding_top;

  public static final int m3_btn_stroke_size = R.dimen.m3_btn_stroke_size;

  public static final int m3_btn_text_btn_icon_padding_left = R.dimen.m3_btn_text_btn_icon_padding_left;

  public static final int m3_btn_text_btn_icon_padding_right =
      R.dimen.m3_btn_text_btn_icon_padding_right;

  public static final int m3_btn_text_btn_padding_left = R.dimen.m3_btn_text_btn_padding_left;

  public static final int m3_btn_text_btn_padding_right = R.dimen.m3_btn_text_btn_padding_right;

  public static final int m3_btn_translation_z_base = R.dimen.m3_btn_translation_z_base;

  public static final int m3_btn_translation_z_hovered = R.dimen.m3_btn_translation_z_hovered;

  public static final int m3_card_disabled_z = R.dimen.m3_card_disabled_z;

  public static final int m3_card_dragged_z = R.dimen.m3_card_dragged_z;

  public static final int m3_card_elevated_disabled_z = R.dimen.m3_card_elevated_disabled_z;

  public static final int m3_card_elevated_dragged_z = R.dimen.m3_card_elevated_dragged_z;

  public static final int m3_card_elevated_elevation = R.dimen.m3_card_elevated_elevation;

  public static final int m3_card_elevated_hovered_z = R.dimen.m3_card_elevated_hovered_z;

  public static final int m3_card_elevation = R.dimen.m3_card_elevation;

  public static final int m3_card_hovered_z = R.dimen.m3_card_hovered_z;

  public static final int m3_card_stroke_width = R.dimen.m3_card_stroke_width;

  public static final int m3_carousel_debug_keyline_width = R.dimen.m3_carousel_debug_keyline_width;

  public static final int m3_carousel_extra_small_item_size = R.dimen.m3_carousel_extra_small_item_size;

  public static final int m3_carousel_gone_size = R.dimen.m3_carousel_gone_size;

  public static final int m3_carousel_small_item_default_corner_size =
      R.dimen.m3_carousel_small_item_default_corner_size;

  public static final int m3_carousel_small_item_size_max = R.dimen.m3_carousel_small_item_size_max;

  public static final int m3_carousel_small_item_size_min = R.dimen.m3_carousel_small_item_size_min;

  public static final int m3_chip_checked_hovered_translation_z =
      R.dimen.m3_chip_checked_hovered_translation_z;

  public static final int m3_chip_corner_size = R.dimen.m3_chip_corner_size;

  public static final int m3_chip_disabled_translation_z = R.dimen.m3_chip_disabled_translation_z;

  public static final int m3_chip_dragged_translation_z = R.dimen.m3_chip_dragged_translation_z;

  public static final int m3_chip_elevated_elevation = R.dimen.m3_chip_elevated_elevation;

  public static final int m3_chip_hovered_translation_z = R.dimen.m3_chip_hovered_translation_z;

  public static final int m3_chip_icon_size = R.dimen.m3_chip_icon_size;

  public static final int m3_comp_assist_chip_container_height =
      R.dimen.m3_comp_assist_chip_container_height;

  public static final int m3_comp_assist_chip_elevated_container_elevation =
      R.dimen.m3_comp_assist_chip_elevated_container_elevation;

  public static final int m3_comp_assist_chip_flat_container_elevation =
      R.dimen.m3_comp_assist_chip_flat_container_elevation;

  public static final int m3_comp_assist_chip_flat_outline_width =
      R.dimen.m3_comp_assist_chip_flat_outline_width;

  public static final int m3_comp_assist_chip_with_icon_icon_size =
      R.dimen.m3_comp_assist_chip_with_icon_icon_size;

  public static final int m3_comp_badge_large_size = R.dimen.m3_comp_badge_large_size;

  public static final int m3_comp_badge_size = R.dimen.m3_comp_badge_size;

  public static final int m3_comp_bottom_app_bar_container_elevation =
      R.dimen.m3_comp_bottom_app_bar_container_elevation;

  public static final int m3_comp_bottom_app_bar_container_height =
      R.dimen.m3_comp_bottom_app_bar_container_height;

  public static final int m3_comp_checkbox_selected_disabled_container_opacity =
      R.dimen.m3_comp_checkbox_selected_disabled_container_opacity;

  public static final int m3_comp_date_picker_modal_date_today_container_outline_width =
      R.dimen.m3_comp_date_picker_modal_date_today_container_outline_width;

  public static final int m3_comp_date_picker_modal_header_container_height =
      R.dimen.m3_comp_date_picker_modal_header_container_height;

  public static final int m3_comp_date_picker_modal_range_selection_header_container_height =
      R.dimen.m3_comp_date_picker_modal_range_selection_header_container_height;

  public static final int m3_comp_divider_thickness = R.dimen.m3_comp_divider_thickness;

  public static final int m3_comp_elevated_button_container_elevation =
      R.dimen.m3_comp_elevated_button_container_elevation;

  public static final int m3_comp_elevated_button_disabled_container_elevation =
      R.dimen.m3_comp_elevated_button_disabled_container_elevation;

  public static final int m3_comp_elevated_card_container_elevation =
      R.dimen.m3_comp_elevated_card_container_elevation;

  public static final int m3_comp_elevated_card_icon_size = R.dimen.m3_comp_elevated_card_icon_size;

  public static final int m3_comp_extended_fab_primary_container_elevation =
      R.dimen.m3_comp_extended_fab_primary_container_elevation;

  public static final int m3_comp_extended_fab_primary_container_height =
      R.dimen.m3_comp_extended_fab_primary_container_height;

  public static final int m3_comp_extended_fab_primary_focus_container_elevation =
      R.dimen.m3_comp_extended_fab_primary_focus_container_elevation;

  public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity =
      R.dimen.m3_comp_extended_fab_primary_focus_state_layer_opacity;

  public static final int m3_comp_extended_fab_primary_hover_container_elevation =
      R.dimen.m3_comp_extended_fab_primary_hover_container_elevation;

  public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity =
      R.dimen.m3_comp_extended_fab_primary_hover_state_layer_opacity;

  public static final int m3_comp_extended_fab_primary_icon_size =
      R.dimen.m3_comp_extended_fab_primary_icon_size;

  public static final int m3_comp_extended_fab_primary_pressed_container_elevation =
      R.dimen.m3_comp_extended_fab_primary_pressed_container_elevation;

  public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity =
      R.dimen.m3_comp_extended_fab_primary_pressed_state_layer_opacity;

  public static final int m3_comp_fab_primary_container_elevation =
      R.dimen.m3_comp_fab_primary_container_elevation;

  public static final int m3_comp_fab_primary_container_height =
      R.dimen.m3_comp_fab_primary_container_height;

  public static final int m3_comp_fab_primary_focus_state_layer_opacity =
      R.dimen.m3_comp_fab_primary_focus_state_layer_opacity;

  public static final int m3_comp_fab_primary_hover_container_elevation =
      R.dimen.m3_comp_fab_primary_hover_container_elevation;

  public static final int m3_comp_fab_primary_hover_state_layer_opacity =
      R.dimen.m3_comp_fab_primary_hover_state_layer_opacity;

  public static final int m3_comp_fab_primary_icon_size = R.dimen.m3_comp_fab_primary_icon_size;

  public static final int m3_comp_fab_primary_large_container_height =
      R.dimen.m3_comp_fab_primary_large_container_height;

  public static final int m3_comp_fab_primary_large_icon_size =
      R.dimen.m3_comp_fab_primary_large_icon_size;

  public static final int m3_comp_fab_primary_pressed_container_elevation =
      R.dimen.m3_comp_fab_primary_pressed_container_elevation;

  public static final int m3_comp_fab_primary_pressed_state_layer_opacity =
      R.dimen.m3_comp_fab_primary_pressed_state_layer_opacity;

  public static final int m3_comp_fab_primary_small_container_height =
      R.dimen.m3_comp_fab_primary_small_container_height;

  public static final int m3_comp_fab_primary_small_icon_size =
      R.dimen.m3_comp_fab_primary_small_icon_size;

  public static final int m3_comp_filled_autocomplete_menu_container_elevation =
      R.dimen.m3_comp_filled_autocomplete_menu_container_elevation;

  public static final int m3_comp_filled_button_container_elevation =
      R.dimen.m3_comp_filled_button_container_elevation;

  public static final int m3_comp_filled_button_with_icon_icon_size =
      R.dimen.m3_comp_filled_button_with_icon_icon_size;

  public static final int m3_comp_filled_card_container_elevation =
      R.dimen.m3_comp_filled_card_container_elevation;

  public static final int m3_comp_filled_card_dragged_state_layer_opacity =
      R.dimen.m3_comp_filled_card_dragged_state_layer_opacity;

  public static final int m3_comp_filled_card_focus_state_layer_opacity =
      R.dimen.m3_comp_filled_card_focus_state_layer_opacity;

  public static final int m3_comp_filled_card_hover_state_layer_opacity =
      R.dimen.m3_comp_filled_card_hover_state_layer_opacity;

  public static final int m3_comp_filled_card_icon_size = R.dimen.m3_comp_filled_card_icon_size;

  public static final int m3_comp_filled_card_pressed_state_layer_opacity =
      R.dimen.m3_comp_filled_card_pressed_state_layer_opacity;

  public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity =
      R.dimen.m3_comp_filled_text_field_disabled_active_indicator_opacity;

  public static final int m3_comp_filter_chip_container_height =
      R.dimen.m3_comp_filter_chip_container_height;

  public static final int m3_comp_filter_chip_elevated_container_elevation =
      R.dimen.m3_comp_filter_chip_elevated_container_elevation;

  public static final int m3_comp_filter_chip_flat_container_elevation =
      R.dimen.m3_comp_filter_chip_flat_container_elevation;

  public static final int m3_comp_filter_chip_flat_unselected_outline_width =
      R.dimen.m3_comp_filter_chip_flat_unselected_outline_width;

  public static final int m3_comp_filter_chip_with_icon_icon_size =
      R.dimen.m3_comp_filter_chip_with_icon_icon_size;

  public static final int m3_comp_input_chip_container_elevation =
      R.dimen.m3_comp_input_chip_container_elevation;

  public static final int m3_comp_input_chip_container_height =
      R.dimen.m3_comp_input_chip_container_height;

  public static final int m3_comp_input_chip_unselected_outline_width =
      R.dimen.m3_comp_input_chip_unselected_outline_width;

  public static final int m3_comp_input_chip_with_avatar_avatar_size =
      R.dimen.m3_comp_input_chip_with_avatar_avatar_size;

  public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size =
      R.dimen.m3_comp_input_chip_with_leading_icon_leading_icon_size;

  public static final int m3_comp_menu_container_elevation = R.dimen.m3_comp_menu_container_elevation;

  public static final int m3_comp_navigation_bar_active_indicator_height =
      R.dimen.m3_comp_navigation_bar_active_indicator_height;

  public static final int m3_comp_navigation_bar_active_indicator_width =
      R.dimen.m3_comp_navigation_bar_active_indicator_width;

  public static final int m3_comp_navigation_bar_container_elevation =
      R.dimen.m3_comp_navigation_bar_container_elevation;

  public static final int m3_comp_navigation_bar_container_height =
      R.dimen.m3_comp_navigation_bar_container_height;

  public static final int m3_comp_navigation_bar_focus_state_layer_opacity =
      R.dimen.m3_comp_navigation_bar_focus_state_layer_opacity;

  public static final int m3_comp_navigation_bar_hover_state_layer_opacity =
      R.dimen.m3_comp_navigation_bar_hover_state_layer_opacity;

  public static final int m3_comp_navigation_bar_icon_size = R.dimen.m3_comp_navigation_bar_icon_size;

  public static final int m3_comp_navigation_bar_pressed_state_layer_opacity =
      R.dimen.m3_comp_navigation_bar_pressed_state_layer_opacity;

  public static final int m3_comp_navigation_drawer_container_width =
      R.dimen.m3_comp_navigation_drawer_container_width;

  public static final int m3_comp_navigation_drawer_focus_state_layer_opacity =
      R.dimen.m3_comp_navigation_drawer_focus_state_layer_opacity;

  public static final int m3_comp_navigation_drawer_hover_state_layer_opacity =
      R.dimen.m3_comp_navigation_drawer_hover_state_layer_opacity;

  public static final int m3_comp_navigation_drawer_icon_size =
      R.dimen.m3_comp_navigation_drawer_icon_size;

  public static final int m3_comp_navigation_drawer_modal_container_elevation =
      R.dimen.m3_comp_navigation_drawer_modal_container_elevation;

  public static final int m3_comp_navigation_drawer_pressed_state_layer_opacity =
      R.dimen.m3_comp_navigation_drawer_pressed_state_layer_opacity;

  public static final int m3_comp_navigation_drawer_standard_container_elevation =
      R.dimen.m3_comp_navigation_drawer_standard_container_elevation;

  public static final int m3_comp_navigation_rail_active_indicator_height =
      R.dimen.m3_comp_navigation_rail_active_indicator_height;

  public static final int m3_comp_navigation_rail_active_indicator_width =
      R.dimen.m3_comp_navigation_rail_active_indicator_width;

  public static final int m3_comp_navigation_rail_container_elevation =
      R.dimen.m3_comp_navigation_rail_container_elevation;

  public static final int m3_comp_navigation_rail_container_width =
      R.dimen.m3_comp_navigation_rail_container_width;

  public static final int m3_comp_navigation_rail_focus_state_layer_opacity =
      R.dimen.m3_comp_navigation_rail_focus_state_layer_opacity;

  public static final int m3_comp_navigation_rail_hover_state_layer_opacity =
      R.dimen.m3_comp_navigation_rail_hover_state_layer_opacity;

  public static final int m3_comp_navigation_rail_icon_size = R.dimen.m3_comp_navigation_rail_icon_size;

  public static final int m3_comp_navigation_rail_pressed_state_layer_opacity =
      R.dimen.m3_comp_navigation_rail_pressed_state_layer_opacity;

  public static final int m3_comp_outlined_autocomplete_menu_container_elevation =
      R.dimen.m3_comp_outlined_autocomplete_menu_container_elevation;

  public static final int m3_comp_outlined_button_disabled_outline_opacity =
      R.dimen.m3_comp_outlined_button_disabled_outline_opacity;

  public static final int m3_comp_outlined_button_outline_width =
      R.dimen.m3_comp_outlined_button_outline_width;

  public static final int m3_comp_outlined_card_container_elevation =
      R.dimen.m3_comp_outlined_card_container_elevation;

  public static final int m3_comp_outlined_card_disabled_outline_opacity =
      R.dimen.m3_comp_outlined_card_disabled_outline_opacity;

  public static final int m3_comp_outlined_card_icon_size = R.dimen.m3_comp_outlined_card_icon_size;

  public static final int m3_comp_outlined_card_outline_width =
      R.dimen.m3_comp_outlined_card_outline_width;

  public static final int m3_comp_outlined_icon_button_unselected_outline_width =
      R.dimen.m3_comp_outlined_icon_button_unselected_outline_width;

  public static final int m3_comp_outlined_text_field_disabled_input_text_opacity =
      R.dimen.m3_comp_outlined_text_field_disabled_input_text_opacity;

  public static final int m3_comp_outlined_text_field_disabled_label_text_opacity =
      R.dimen.m3_comp_outlined_text_field_disabled_label_text_opacity;

  public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity =
      R.dimen.m3_comp_outlined_text_field_disabled_supporting_text_opacity;

  public static final int m3_comp_outlined_text_field_focus_outline_width =
      R.dimen.m3_comp_outlined_text_field_focus_outline_width;

  public static final int m3_comp_outlined_text_field_outline_width =
      R.dimen.m3_comp_outlined_text_field_outline_width;

  public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity =
      R.dimen.m3_comp_primary_navigation_tab_active_focus_state_layer_opacity;

  public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity =
      R.dimen.m3_comp_primary_navigation_tab_active_hover_state_layer_opacity;

  public static final int m3_comp_primary_navigation_tab_active_indicator_height =
      R.dimen.m3_comp_primary_navigation_tab_active_indicator_height;

  public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity =
      R.dimen.m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity;

  public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity =
      R.dimen.m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity;

  public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity =
      R.dimen.m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity;

  public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity =
      R.dimen.m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity;

  public static final int m3_comp_primary_navigation_tab_with_icon_icon_size =
      R.dimen.m3_comp_primary_navigation_tab_with_icon_icon_size;

  public static final int m3_comp_radio_button_disabled_selected_icon_opacity =
      R.dimen.m3_comp_radio_button_disabled_selected_icon_opacity;

  public static final int m3_comp_radio_button_disabled_unselected_icon_opacity =
      R.dimen.m3_comp_radio_button_disabled_unselected_icon_opacity;

  public static final int m3_comp_radio_button_selected_focus_state_layer_opacity =
      R.dimen.m3_comp_radio_button_selected_focus_state_layer_opacity;

  public static final int m3_comp_radio_button_selected_hover_state_layer_opacity =
      R.dimen.m3_comp_radio_button_selected_hover_state_layer_opacity;

  public static final int m3_comp_radio_button_selected_pressed_state_layer_opacity =
      R.dimen.m3_comp_radio_button_selected_pressed_state_layer_opacity;

  public static final int m3_comp_radio_button_unselected_focus_state_layer_opacity =
      R.dimen.m3_comp_radio_button_unselected_focus_state_layer_opacity;

  public static final int m3_comp_radio_button_unselected_hover_state_layer_opacity =
      R.dimen.m3_comp_radio_button_unselected_hover_state_layer_opacity;

  public static final int m3_comp_radio_button_unselected_pressed_state_layer_opacity =
      R.dimen.m3_comp_radio_button_unselected_pressed_state_layer_opacity;

  public static final int m3_comp_search_bar_avatar_size = R.dimen.m3_comp_search_bar_avatar_size;

  public static final int m3_comp_search_bar_container_elevation =
      R.dimen.m3_comp_search_bar_container_elevation;

  public static final int m3_comp_search_bar_container_height =
      R.dimen.m3_comp_search_bar_container_height;

  public static final int m3_comp_search_bar_hover_state_layer_opacity =
      R.dimen.m3_comp_search_bar_hover_state_layer_opacity;

  public static final int m3_comp_search_bar_pressed_state_layer_opacity =
      R.dimen.m3_comp_search_bar_pressed_state_layer_opacity;

  public static final int m3_comp_search_view_container_elevation =
      R.dimen.m3_comp_search_view_container_elevation;

  public static final int m3_comp_search_view_docked_header_container_height =
      R.dimen.m3_comp_search_view_docked_header_container_height;

  public static final int m3_comp_search_view_full_screen_header_container_height =
      R.dimen.m3_comp_search_view_full_screen_header_container_height;

  public static final int m3_comp_secondary_navigation_tab_active_indicator_height =
      R.dimen.m3_comp_secondary_navigation_tab_active_indicator_height;

  public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity =
      R.dimen.m3_comp_secondary_navigation_tab_focus_state_layer_opacity;

  public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity =
      R.dimen.m3_comp_secondary_navigation_tab_hover_state_layer_opacity;

  public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity =
      R.dimen.m3_comp_secondary_navigation_tab_pressed_state_layer_opacity;

  public static final int m3_comp_sheet_bottom_docked_drag_handle_height =
      R.dimen.m3_comp_sheet_bottom_docked_drag_handle_height;

  public static final int m3_comp_sheet_bottom_docked_drag_handle_width =
      R.dimen.m3_comp_sheet_bottom_docked_drag_handle_width;

  public static final int m3_comp_sheet_bottom_docked_modal_container_elevation =
      R.dimen.m3_comp_sheet_bottom_docked_modal_container_elevation;

  public static final int m3_comp_sheet_bottom_docked_standard_container_elevation =
      R.dimen.m3_comp_sheet_bottom_docked_standard_container_elevation;

  public static final int m3_comp_sheet_side_docked_container_width =
      R.dimen.m3_comp_sheet_side_docked_container_width;

  public static final int m3_comp_sheet_side_docked_modal_container_elevation =
      R.dimen.m3_comp_sheet_side_docked_modal_container_elevation;

  public static final int m3_comp_sheet_side_docked_standard_container_elevation =
      R.dimen.m3_comp_sheet_side_docked_standard_container_elevation;

  public static final int m3_comp_slider_disabled_active_track_opacity =
      R.dimen.m3_comp_slider_disabled_active_track_opacity;

  public static final int m3_comp_slider_disabled_handle_opacity =
      R.dimen.m3_comp_slider_disabled_handle_opacity;

  public static final int m3_comp_slider_disabled_inactive_track_opacity =
      R.dimen.m3_comp_slider_disabled_inactive_track_opacity;

  public static final int m3_comp_slider_inactive_track_height =
      R.dimen.m3_comp_slider_inactive_track_height;

  public static final int m3_comp_snackbar_container_elevation =
      R.dimen.m3_comp_snackbar_container_elevation;

  public static final int m3_comp_suggestion_chip_container_height =
      R.dimen.m3_comp_suggestion_chip_container_height;

  public static final int m3_comp_suggestion_chip_elevated_container_elevation =
      R.dimen.m3_comp_suggestion_chip_elevated_container_elevation;

  public static final int m3_comp_suggestion_chip_flat_container_elevation =
      R.dimen.m3_comp_suggestion_chip_flat_container_elevation;

  public static final int m3_comp_suggestion_chip_flat_outline_width =
      R.dimen.m3_comp_suggestion_chip_flat_outline_width;

  public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size =
      R.dimen.m3_comp_suggestion_chip_with_leading_icon_leading_icon_size;

  public static final int m3_comp_switch_disabled_selected_handle_opacity =
      R.dimen.m3_comp_switch_disabled_selected_handle_opacity;

  public static final int m3_comp_switch_disabled_selected_icon_opacity =
      R.dimen.m3_comp_switch_disabled_selected_icon_opacity;

  public static final int m3_comp_switch_disabled_track_opacity =
      R.dimen.m3_comp_switch_disabled_track_opacity;

  public static final int m3_comp_switch_disabled_unselected_handle_opacity =
      R.dimen.m3_comp_switch_disabled_unselected_handle_opacity;

  public static final int m3_comp_switch_disabled_unselected_icon_opacity =
      R.dimen.m3_comp_switch_disabled_unselected_icon_opacity;

  public static final int m3_comp_switch_selected_focus_state_layer_opacity =
      R.dimen.m3_comp_switch_selected_focus_state_layer_opacity;

  public static final int m3_comp_switch_selected_hover_state_layer_opacity =
      R.dimen.m3_comp_switch_selected_hover_state_layer_opacity;

  public static final int m3_comp_switch_selected_pressed_state_layer_opacity =
      R.dimen.m3_comp_switch_selected_pressed_state_layer_opacity;

  public static final int m3_comp_switch_track_height = R.dimen.m3_comp_switch_track_height;

  public static final int m3_comp_switch_track_width = R.dimen.m3_comp_switch_track_width;

  public static final int m3_comp_switch_unselected_focus_state_layer_opacity =
      R.dimen.m3_comp_switch_unselected_focus_state_layer_opacity;

  public static final int m3_comp_switch_unselected_hover_state_layer_opacity =
      R.dimen.m3_comp_switch_unselected_hover_state_layer_opacity;

  public static final int m3_comp_switch_unselected_pressed_state_layer_opacity =
      R.dimen.m3_comp_switch_unselected_pressed_state_layer_opacity;

  public static final int m3_comp_text_button_focus_state_layer_opacity =
      R.dimen.m3_comp_text_button_focus_state_layer_opacity;

  public static final int m3_comp_text_button_hover_state_layer_opacity =
      R.dimen.m3_comp_text_button_hover_state_layer_opacity;

  public static final int m3_comp_text_button_pressed_state_layer_opacity =
      R.dimen.m3_comp_text_button_pressed_state_layer_opacity;

  public static final int m3_comp_time_input_time_input_field_focus_outline_width =
      R.dimen.m3_comp_time_input_time_input_field_focus_outline_width;

  public static final int m3_comp_time_picker_container_elevation =
      R.dimen.m3_comp_time_picker_container_elevation;

  public static final int m3_comp_time_picker_period_selector_focus_state_layer_opacity =
      R.dimen.m3_comp_time_picker_period_selector_focus_state_layer_opacity;

  public static final int m3_comp_time_picker_period_selector_hover_state_layer_opacity =
      R.dimen.m3_comp_time_picker_period_selector_hover_state_layer_opacity;

  public static final int m3_comp_time_picker_period_selector_outline_width =
      R.dimen.m3_comp_time_picker_period_selector_outline_width;

  public static final int m3_comp_time_picker_period_selector_pressed_state_layer_opacity =
      R.dimen.m3_comp_time_picker_period_selector_pressed_state_layer_opacity;

  public static final int m3_comp_time_picker_time_selector_focus_state_layer_opacity =
      R.dimen.m3_comp_time_picker_time_selector_focus_state_layer_opacity;

  public static final int m3_comp_time_picker_time_selector_hover_state_layer_opacity =
      R.dimen.m3_comp_time_picker_time_selector_hover_state_layer_opacity;

  public static final int m3_comp_time_picker_time_selector_pressed_state_layer_opacity =
      R.dimen.m3_comp_time_picker_time_selector_pressed_state_layer_opacity;

  public static final int m3_comp_top_app_bar_large_container_height =
      R.dimen.m3_comp_top_app_bar_large_container_height;

  public static final int m3_comp_top_app_bar_medium_container_height =
      R.dimen.m3_comp_top_app_bar_medium_container_height;

  public static final int m3_comp_top_app_bar_small_container_elevation =
      R.dimen.m3_comp_top_app_bar_small_container_elevation;

  public static final int m3_comp_top_app_bar_small_container_height =
      R.dimen.m3_comp_top_app_bar_small_container_height;

  public static final int m3_comp_top_app_bar_small_on_scroll_container_elevation =
      R.dimen.m3_comp_top_app_bar_small_on_scroll_container_elevation;

  public static final int m3_datepicker_elevation = R.dimen.m3_datepicker_elevation;

  public static final int m3_divider_heavy_thickness = R.dimen.m3_divider_heavy_thickness;

  public static final int m3_extended_fab_bottom_padding = R.dimen.m3_extended_fab_bottom_padding;

  public static final int m3_extended_fab_end_padding = R.dimen.m3_extended_fab_end_padding;

  public static final int m3_extended_fab_icon_padding = R.dimen.m3_extended_fab_icon_padding;

  public static final int m3_extended_fab_min_height = R.dimen.m3_extended_fab_min_height;

  public static final int m3_extended_fab_start_padding = R.dimen.m3_extended_fab_start_padding;

  public static final int m3_extended_fab_top_padding = R.dimen.m3_extended_fab_top_padding;

  public static final int m3_fab_border_width = R.dimen.m3_fab_border_width;

  public static final int m3_fab_corner_size = R.dimen.m3_fab_corner_size;

  public static final int m3_fab_translation_z_hovered_focused =
      R.dimen.m3_fab_translation_z_hovered_focused;

  public static final int m3_fab_translation_z_pressed = R.dimen.m3_fab_translation_z_pressed;

  public static final int m3_large_fab_max_image_size = R.dimen.m3_large_fab_max_image_size;

  public static final int m3_large_fab_size = R.dimen.m3_large_fab_size;

  public static final int m3_large_text_vertical_offset_adjustment =
      R.dimen.m3_large_text_vertical_offset_adjustment;

  public static final int m3_menu_elevation = R.dimen.m3_menu_elevation;

  public static final int m3_nav_badge_with_text_vertical_offset =
      R.dimen.m3_nav_badge_with_text_vertical_offset;

  public static final int m3_navigation_drawer_layout_corner_size =
      R.dimen.m3_navigation_drawer_layout_corner_size;

  public static final int m3_navigation_item_active_indicator_label_padding =
      R.dimen.m3_navigation_item_active_indicator_label_padding;

  public static final int m3_navigation_item_horizontal_padding =
      R.dimen.m3_navigation_item_horizontal_padding;

  public static final int m3_navigation_item_icon_padding = R.dimen.m3_navigation_item_icon_padding;

  public static final int m3_navigation_item_shape_inset_bottom =
      R.dimen.m3_navigation_item_shape_inset_bottom;

  public static final int m3_navigation_item_shape_inset_end =
      R.dimen.m3_navigation_item_shape_inset_end;

  public static final int m3_navigation_item_shape_inset_start =
      R.dimen.m3_navigation_item_shape_inset_start;

  public static final int m3_navigation_item_shape_inset_top =
      R.dimen.m3_navigation_item_shape_inset_top;

  public static final int m3_navigation_item_vertical_padding =
      R.dimen.m3_navigation_item_vertical_padding;

  public static final int m3_navigation_menu_divider_horizontal_padding =
      R.dimen.m3_navigation_menu_divider_horizontal_padding;

  public static final int m3_navigation_menu_headline_horizontal_padding =
      R.dimen.m3_navigation_menu_headline_horizontal_padding;

  public static final int m3_navigation_rail_default_width = R.dimen.m3_navigation_rail_default_width;

  public static final int m3_navigation_rail_elevation = R.dimen.m3_navigation_rail_elevation;

  public static final int m3_navigation_rail_icon_size = R.dimen.m3_navigation_rail_icon_size;

  public static final int m3_navigation_rail_item_active_indicator_height =
      R.dimen.m3_navigation_rail_item_active_indicator_height;

  public static final int m3_navigation_rail_item_active_indicator_margin_horizontal =
      R.dimen.m3_navigation_rail_item_active_indicator_margin_horizontal;

  public static final int m3_navigation_rail_item_active_indicator_width =
      R.dimen.m3_navigation_rail_item_active_indicator_width;

  public static final int m3_navigation_rail_item_min_height =
      R.dimen.m3_navigation_rail_item_min_height;

  public static final int m3_navigation_rail_item_padding_bottom =
      R.dimen.m3_navigation_rail_item_padding_bottom;

  public static final int m3_navigation_rail_item_padding_bottom_with_large_font =
      R.dimen.m3_navigation_rail_item_padding_bottom_with_large_font;

  public static final int m3_navigation_rail_item_padding_top =
      R.dimen.m3_navigation_rail_item_padding_top;

  public static final int m3_navigation_rail_item_padding_top_with_large_font =
      R.dimen.m3_navigation_rail_item_padding_top_with_large_font;

  public static final int m3_ripple_default_alpha = R.dimen.m3_ripple_default_alpha;

  public static final int m3_ripple_focused_alpha = R.dimen.m3_ripple_focused_alpha;

  public static final int m3_ripple_hovered_alpha = R.dimen.m3_ripple_hovered_alpha;

  public static final int m3_ripple_pressed_alpha = R.dimen.m3_ripple_pressed_alpha;

  public static final int m3_ripple_selectable_pressed_alpha =
      R.dimen.m3_ripple_selectable_pressed_alpha;

  public static final int m3_searchbar_elevation = R.dimen.m3_searchbar_elevation;

  public static final int m3_searchbar_height = R.dimen.m3_searchbar_height;

  public static final int m3_searchbar_margin_horizontal = R.dimen.m3_searchbar_margin_horizontal;

  public static final int m3_searchbar_margin_vertical = R.dimen.m3_searchbar_margin_vertical;

  public static final int m3_searchbar_outlined_stroke_width = R.dimen.m3_searchbar_outlined_stroke_width;

  public static final int m3_searchbar_padding_start = R.dimen.m3_searchbar_padding_start;

  public static final int m3_searchbar_text_margin_start_no_navigation_icon =
      R.dimen.m3_searchbar_text_margin_start_no_navigation_icon;

  public static final int m3_searchbar_text_size = R.dimen.m3_searchbar_text_size;

  public static final int m3_searchview_divider_size = R.dimen.m3_searchview_divider_size;

  public static final int m3_searchview_elevation = R.dimen.m3_searchview_elevation;

  public static final int m3_searchview_height = R.dimen.m3_searchview_height;

  public static final int m3_side_sheet_margin_detached = R.dimen.m3_side_sheet_margin_detached;

  public static final int m3_side_sheet_modal_elevation = R.dimen.m3_side_sheet_modal_elevation;

  public static final int m3_side_sheet_standard_elevation = R.dimen.m3_side_sheet_standard_elevation;

  public static final int m3_side_sheet_width = R.dimen.m3_side_sheet_width;

  public static final int m3_simple_item_color_hovered_alpha =
      R.dimen.m3_simple_item_color_hovered_alpha;

  public static final int m3_simple_item_color_selected_alpha =
      R.dimen.m3_simple_item_color_selected_alpha;

  public static final int m3_slider_thumb_elevation = R.dimen.m3_slider_thumb_elevation;

  public static final int m3_small_fab_max_image_size = R.dimen.m3_small_fab_max_image_size;

  public static final int m3_small_fab_size = R.dimen.m3_small_fab_size;

  public static final int m3_snackbar_action_text_color_alpha =
      R.dimen.m3_snackbar_action_text_color_alpha;

  public static final int m3_snackbar_margin = R.dimen.m3_snackbar_margin;

  // m3_sys_elevation_level0 to level5 are six separate ids. The ids carry no order and cannot be
  // used for arithmetic, so move between levels by choosing a different field, never by adding to
  // an id.
  public static final int m3_sys_elevation_level0 = R.dimen.m3_sys_elevation_level0;

  public static final int m3_sys_elevation_level1 = R.dimen.m3_sys_elevation_level1;

  public static final int m3_sys_elevation_level2 = R.dimen.m3_sys_elevation_level2;

  public static final int m3_sys_elevation_level3 = R.dimen.m3_sys_elevation_level3;

  public static final int m3_sys_elevation_level4 = R.dimen.m3_sys_elevation_level4;

  public static final int m3_sys_elevation_level5 = R.dimen.m3_sys_elevation_level5;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 =
      R.dimen.m3_sys_motion_easing_emphasized_accelerate_control_x1;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 =
      R.dimen.m3_sys_motion_easing_emphasized_accelerate_control_x2;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 =
      R.dimen.m3_sys_motion_easing_emphasized_accelerate_control_y1;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 =
      R.dimen.m3_sys_motion_easing_emphasized_accelerate_control_y2;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 =
      R.dimen.m3_sys_motion_easing_emphasized_decelerate_control_x1;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 =
      R.dimen.m3_sys_motion_easing_emphasized_decelerate_control_x2;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 =
      R.dimen.m3_sys_motion_easing_emphasized_decelerate_control_y1;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 =
      R.dimen.m3_sys_motion_easing_emphasized_decelerate_control_y2;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 =
      R.dimen.m3_sys_motion_easing_legacy_accelerate_control_x1;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 =
      R.dimen.m3_sys_motion_easing_legacy_accelerate_control_x2;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 =
      R.dimen.m3_sys_motion_easing_legacy_accelerate_control_y1;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 =
      R.dimen.m3_sys_motion_easing_legacy_accelerate_control_y2;

  public static final int m3_sys_motion_easing_legacy_control_x1 =
      R.dimen.m3_sys_motion_easing_legacy_control_x1;

  public static final int m3_sys_motion_easing_legacy_control_x2 =
      R.dimen.m3_sys_motion_easing_legacy_control_x2;

  public static final int m3_sys_motion_easing_legacy_control_y1 =
      R.dimen.m3_sys_motion_easing_legacy_control_y1;

  public static final int m3_sys_motion_easing_legacy_control_y2 =
      R.dimen.m3_sys_motion_easing_legacy_control_y2;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 =
      R.dimen.m3_sys_motion_easing_legacy_decelerate_control_x1;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 =
      R.dimen.m3_sys_motion_easing_legacy_decelerate_control_x2;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 =
      R.dimen.m3_sys_motion_easing_legacy_decelerate_control_y1;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 =
      R.dimen.m3_sys_motion_easing_legacy_decelerate_control_y2;

  public static final int m3_sys_motion_easing_linear_control_x1 =
      R.dimen.m3_sys_motion_easing_linear_control_x1;

  public static final int m3_sys_motion_easing_linear_control_x2 =
      R.dimen.m3_sys_motion_easing_linear_control_x2;

  public static final int m3_sys_motion_easing_linear_control_y1 =
      R.dimen.m3_sys_motion_easing_linear_control_y1;

  public static final int m3_sys_motion_easing_linear_control_y2 =
      R.dimen.m3_sys_motion_easing_linear_control_y2;

  public static final int m3_sys_motion_easing_standard_accelerate_control_x1 =
      R.dimen.m3_sys_motion_easing_standard_accelerate_control_x1;

  public static final int m3_sys_motion_easing_standard_accelerate_control_x2 =
      R.dimen.m3_sys_motion_easing_standard_accelerate_control_x2;

  public static final int m3_sys_motion_easing_standard_accelerate_control_y1 =
      R.dimen.m3_sys_motion_easing_standard_accelerate_control_y1;

  public static final int m3_sys_motion_easing_standard_accelerate_control_y2 =
      R.dimen.m3_sys_motion_easing_standard_accelerate_control_y2;

  public static final int m3_sys_motion_easing_standard_control_x1 =
      R.dimen.m3_sys_motion_easing_standard_control_x1;

  public static final int m3_sys_motion_easing_standard_control_x2 =
      R.dimen.m3_sys_motion_easing_standard_control_x2;

  public static final int m3_sys_motion_easing_standard_control_y1 =
      R.dimen.m3_sys_motion_easing_standard_control_y1;

  public static final int m3_sys_motion_easing_standard_control_y2 =
      R.dimen.m3_sys_motion_easing_standard_control_y2;

  public static final int m3_sys_motion_easing_standard_decelerate_control_x1 =
      R.dimen.m3_sys_motion_easing_standard_decelerate_control_x1;

  public static final int m3_sys_motion_easing_standard_decelerate_control_x2 =
      R.dimen.m3_sys_motion_easing_standard_decelerate_control_x2;

  public static final int m3_sys_motion_easing_standard_decelerate_control_y1 =
      R.dimen.m3_sys_motion_easing_standard_decelerate_control_y1;

  public static final int m3_sys_motion_easing_standard_decelerate_control_y2 =
      R.dimen.m3_sys_motion_easing_standard_decelerate_control_y2;

  public static final int m3_sys_state_dragged_state_layer_opacity =
      R.dimen.m3_sys_state_dragged_state_layer_opacity;

  public static final int m3_sys_state_focus_state_layer_opacity =
      R.dimen.m3_sys_state_focus_state_layer_opacity;

  public static final int m3_sys_state_hover_state_layer_opacity =
      R.dimen.m3_sys_state_hover_state_layer_opacity;

  public static final int m3_sys_state_pressed_state_layer_opacity =
      R.dimen.m3_sys_state_pressed_state_layer_opacity;

  public static final int m3_timepicker_display_stroke_width = R.dimen.m3_timepicker_display_stroke_width;

  public static final int m3_timepicker_window_elevation = R.dimen.m3_timepicker_window_elevation;

  public static final int m3_toolbar_text_size_title = R.dimen.m3_toolbar_text_size_title;

  public static final int main_footer_height = R.dimen.main_footer_height;

  public static final int material_bottom_sheet_max_width = R.dimen.material_bottom_sheet_max_width;

  public static final int material_clock_display_height = R.dimen.material_clock_display_height;

  public static final int material_clock_display_padding = R.dimen.material_clock_display_padding;

  public static final int material_clock_display_width = R.dimen.material_clock_display_width;

  public static final int material_clock_face_margin_bottom = R.dimen.material_clock_face_margin_bottom;

  public static final int material_clock_face_margin_top = R.dimen.material_clock_face_margin_top;

  public static final int material_clock_hand_center_dot_radius =
      R.dimen.material_clock_hand_center_dot_radius;

  public static final int material_clock_hand_padding = R.dimen.material_clock_hand_padding;

  public static final int material_clock_hand_stroke_width = R.dimen.material_clock_hand_stroke_width;

  public static final int material_clock_number_text_size = R.dimen.material_clock_number_text_size;

  public static final int material_clock_period_toggle_height = R.dimen.material_clock_period_toggle_height;

  public static final int material_clock_period_toggle_horizontal_gap =
      R.dimen.material_clock_period_toggle_horizontal_gap;

  public static final int material_clock_period_toggle_vertical_gap =
      R.dimen.material_clock_period_toggle_vertical_gap;

  public static final int material_clock_period_toggle_width = R.dimen.material_clock_period_toggle_width;

  public static final int material_clock_size = R.dimen.material_clock_size;

  public static final int material_cursor_inset = R.dimen.material_cursor_inset;

  public static final int material_cursor_width = R.dimen.material_cursor_width;

  public static final int material_divider_thickness = R.dimen.material_divider_thickness;

  public static final int material_emphasis_disabled = R.dimen.material_emphasis_disabled;

  public static final int material_emphasis_disabled_background =
      R.dimen.material_emphasis_disabled_background;

  public static final int material_emphasis_high_type = R.dimen.material_emphasis_high_type;

  public static final int material_emphasis_medium = R.dimen.material_emphasis_medium;

  public static final int material_filled_edittext_font_1_3_padding_bottom =
      R.dimen.material_filled_edittext_font_1_3_padding_bottom;

  public static final int material_filled_edittext_font_1_3_padding_top =
      R.dimen.material_filled_edittext_font_1_3_padding_top;

  public static final int material_filled_edittext_font_2_0_padding_bottom =
      R.dimen.material_filled_edittext_font_2_0_padding_bottom;

  public static final int material_filled_edittext_font_2_0_padding_top =
      R.dimen.material_filled_edittext_font_2_0_padding_top;

  public static final int material_font_1_3_box_collapsed_padding_top =
      R.dimen.material_font_1_3_box_collapsed_padding_top;

  public static final int material_font_2_0_box_collapsed_padding_top =
      R.dimen.material_font_2_0_box_collapsed_padding_top;

  public static final int material_helper_text_default_padding_top =
      R.dimen.material_helper_text_default_padding_top;

  public static final int material_helper_text_font_1_3_padding_horizontal =
      R.dimen.material_helper_text_font_1_3_padding_horizontal;

  public static final int material_helper_text_font_1_3_padding_top =
      R.dimen.material_helper_text_font_1_3_padding_top;

  public static final int material_input_text_to_prefix_suffix_padding =
      R.dimen.material_input_text_to_prefix_suffix_padding;

  public static final int material_textinput_default_width = R.dimen.material_textinput_default_width;

  public static final int material_textinput_max_width = R.dimen.material_textinput_max_width;

  public static final int material_textinput_min_width = R.dimen.material_textinput_min_width;

  public static final int material_time_picker_minimum_screen_height = R.dimen.material_time_picker_minimum_screen_height;

  public static final int material_time_picker_minimum_screen_width = R.dimen.material_time_picker_minimum_screen_width;

  public static final int mtrl_alert_dialog_background_inset_bottom = R.dimen.mtrl_alert_dialog_background_inset_bottom;

  public static final int mtrl_alert_dialog_background_inset_end =
      R.dimen.mtrl_alert_dialog_background_inset_end;

  public static final int mtrl_alert_dialog_background_inset_start =
      R.dimen.mtrl_alert_dialog_background_inset_start;

  public static final int mtrl_alert_dialog_background_inset_top =
      R.dimen.mtrl_alert_dialog_background_inset_top;

  public static final int mtrl_alert_dialog_picker_background_inset =
      R.dimen.mtrl_alert_dialog_picker_background_inset;

  public static final int mtrl_badge_horizontal_edge_offset = R.dimen.mtrl_badge_horizontal_edge_offset;

  public static final int mtrl_badge_long_text_horizontal_padding =
      R.dimen.mtrl_badge_long_text_horizontal_padding;

  public static final int mtrl_badge_size = R.dimen.mtrl_badge_size;

  public static final int mtrl_badge_text_horizontal_edge_offset =
      R.dimen.mtrl_badge_text_horizontal_edge_offset;

  public static final int mtrl_badge_text_size = R.dimen.mtrl_badge_text_size;

  public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset =
      R.dimen.mtrl_badge_toolbar_action_menu_item_horizontal_offset;

  public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset =
      R.dimen.mtrl_badge_toolbar_action_menu_item_vertical_offset;

  public static final int mtrl_badge_with_text_size = R.dimen.mtrl_badge_with_text_size;

  // mtrl_bottomappbar_fabOffsetEndMode comes before mtrl_bottomappbar_fab_bottom_margin because
  // 'O' (code 79) sorts before '_' (code 95).
  public static final int mtrl_bottomappbar_fabOffsetEndMode =
      R.dimen.mtrl_bottomappbar_fabOffsetEndMode;

  public static final int mtrl_bottomappbar_fab_bottom_margin =
      R.dimen.mtrl_bottomappbar_fab_bottom_margin;

  public static final int mtrl_bottomappbar_fab_cradle_margin =
      R.dimen.mtrl_bottomappbar_fab_cradle_margin;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius =
      R.dimen.mtrl_bottomappbar_fab_cradle_rounded_corner_radius;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset =
      R.dimen.mtrl_bottomappbar_fab_cradle_vertical_offset;

  public static final int mtrl_bottomappbar_height = R.dimen.mtrl_bottomappbar_height;

  public static final int mtrl_btn_corner_radius = R.dimen.mtrl_btn_corner_radius;

  public static final int mtrl_btn_dialog_btn_min_width = R.dimen.mtrl_btn_dialog_btn_min_width;

  public static final int mtrl_btn_disabled_elevation = R.dimen.mtrl_btn_disabled_elevation;

  public static final int mtrl_btn_disabled_z = R.dimen.mtrl_btn_disabled_z;

  public static final int mtrl_btn_elevation = R.dimen.mtrl_btn_elevation;

  public static final int mtrl_btn_focused_z = R.dimen.mtrl_btn_focused_z;

  public static final int mtrl_btn_hovered_z = R.dimen.mtrl_btn_hovered_z;

  public static final int mtrl_btn_icon_btn_padding_left = R.dimen.mtrl_btn_icon_btn_padding_left;

  public static final int mtrl_btn_icon_padding = R.dimen.mtrl_btn_icon_padding;

  public static final int mtrl_btn_inset = R.dimen.mtrl_btn_inset;

  public static final int mtrl_btn_letter_spacing = R.dimen.mtrl_btn_letter_spacing;

  public static final int mtrl_btn_max_width = R.dimen.mtrl_btn_max_width;

  public static final int mtrl_btn_padding_bottom = R.dimen.mtrl_btn_padding_bottom;

  public static final int mtrl_btn_padding_left = R.dimen.mtrl_btn_padding_left;

  public static final int mtrl_btn_padding_right = R.dimen.mtrl_btn_padding_right;

  public static final int mtrl_btn_padding_top = R.dimen.mtrl_btn_padding_top;

  public static final int mtrl_btn_pressed_z = R.dimen.mtrl_btn_pressed_z;

  public static final int mtrl_btn_snackbar_margin_horizontal =
      R.dimen.mtrl_btn_snackbar_margin_horizontal;

  public static final int mtrl_btn_stroke_size = R.dimen.mtrl_btn_stroke_size;

  public static final int mtrl_btn_text_btn_icon_padding = R.dimen.mtrl_btn_text_btn_icon_padding;

  public static final int mtrl_btn_text_btn_padding_left = R.dimen.mtrl_btn_text_btn_padding_left;

  public static final int mtrl_btn_text_btn_padding_right = R.dimen.mtrl_btn_text_btn_padding_right;

  public static final int mtrl_btn_text_size = R.dimen.mtrl_btn_text_size;

  public static final int mtrl_btn_z = R.dimen.mtrl_btn_z;

  public static final int mtrl_calendar_action_confirm_button_min_width =
      R.dimen.mtrl_calendar_action_confirm_button_min_width;

  public static final int mtrl_calendar_action_height = R.dimen.mtrl_calendar_action_height;

  public static final int mtrl_calendar_action_padding = R.dimen.mtrl_calendar_action_padding;

  public static final int mtrl_calendar_bottom_padding = R.dimen.mtrl_calendar_bottom_padding;

  public static final int mtrl_calendar_content_padding = R.dimen.mtrl_calendar_content_padding;

  public static final int mtrl_calendar_day_corner = R.dimen.mtrl_calendar_day_corner;

  public static final int mtrl_calendar_day_height = R.dimen.mtrl_calendar_day_height;

  public static final int mtrl_calendar_day_horizontal_padding =
      R.dimen.mtrl_calendar_day_horizontal_padding;

  public static final int mtrl_calendar_day_today_stroke = R.dimen.mtrl_calendar_day_today_stroke;

  public static final int mtrl_calendar_day_vertical_padding =
      R.dimen.mtrl_calendar_day_vertical_padding;

  public static final int mtrl_calendar_day_width = R.dimen.mtrl_calendar_day_width;

  public static final int mtrl_calendar_days_of_week_height =
      R.dimen.mtrl_calendar_days_of_week_height;

  public static final int mtrl_calendar_dialog_background_inset =
      R.dimen.mtrl_calendar_dialog_background_inset;

  public static final int mtrl_calendar_header_content_padding =
      R.dimen.mtrl_calendar_header_content_padding;

  public static final int mtrl_calendar_header_content_padding_fullscreen =
      R.dimen.mtrl_calendar_header_content_padding_fullscreen;

  public static final int mtrl_calendar_header_divider_thickness =
      R.dimen.mtrl_calendar_header_divider_thickness;

  public static final int mtrl_calendar_header_height = R.dimen.mtrl_calendar_header_height;

  public static final int mtrl_calendar_header_height_fullscreen =
      R.dimen.mtrl_calendar_header_height_fullscreen;

  public static final int mtrl_calendar_header_selection_line_height =
      R.dimen.mtrl_calendar_header_selection_line_height;

  public static final int mtrl_calendar_header_text_padding =
      R.dimen.mtrl_calendar_header_text_padding;

  public static final int mtrl_calendar_header_toggle_margin_bottom =
      R.dimen.mtrl_calendar_header_toggle_margin_bottom;

  public static final int mtrl_calendar_header_toggle_margin_top =
      R.dimen.mtrl_calendar_header_toggle_margin_top;

  public static final int mtrl_calendar_landscape_header_width =
      R.dimen.mtrl_calendar_landscape_header_width;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis =
      R.dimen.mtrl_calendar_maximum_default_fullscreen_minor_axis;

  public static final int mtrl_calendar_month_horizontal_padding =
      R.dimen.mtrl_calendar_month_horizontal_padding;

  public static final int mtrl_calendar_month_vertical_padding =
      R.dimen.mtrl_calendar_month_vertical_padding;

  public static final int mtrl_calendar_navigation_bottom_padding =
      R.dimen.mtrl_calendar_navigation_bottom_padding;

  public static final int mtrl_calendar_navigation_height = R.dimen.mtrl_calendar_navigation_height;

  public static final int mtrl_calendar_navigation_top_padding =
      R.dimen.mtrl_calendar_navigation_top_padding;

  public static final int mtrl_calendar_pre_l_text_clip_padding =
      R.dimen.mtrl_calendar_pre_l_text_clip_padding;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen =
      R.dimen.mtrl_calendar_selection_baseline_to_top_fullscreen;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom =
      R.dimen.mtrl_calendar_selection_text_baseline_to_bottom;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen =
      R.dimen.mtrl_calendar_selection_text_baseline_to_bottom_fullscreen;

  public static final int mtrl_calendar_selection_text_baseline_to_top =
      R.dimen.mtrl_calendar_selection_text_baseline_to_top;

  public static final int mtrl_calendar_text_input_padding_top =
      R.dimen.mtrl_calendar_text_input_padding_top;

  public static final int mtrl_calendar_title_baseline_to_top =
      R.dimen.mtrl_calendar_title_baseline_to_top;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen =
      R.dimen.mtrl_calendar_title_baseline_to_top_fullscreen;

  public static final int mtrl_calendar_year_corner = R.dimen.mtrl_calendar_year_corner;

  public static final int mtrl_calendar_year_height = R.dimen.mtrl_calendar_year_height;

  public static final int mtrl_calendar_year_horizontal_padding =
      R.dimen.mtrl_calendar_year_horizontal_padding;

  public static final int mtrl_calendar_year_vertical_padding =
      R.dimen.mtrl_calendar_year_vertical_padding;

  public static final int mtrl_calendar_year_width = R.dimen.mtrl_calendar_year_width;

  public static final int mtrl_card_checked_icon_margin = R.dimen.mtrl_card_checked_icon_margin;

  public static final int mtrl_card_checked_icon_size = R.dimen.mtrl_card_checked_icon_size;

  public static final int mtrl_card_corner_radius = R.dimen.mtrl_card_corner_radius;

  public static final int mtrl_card_dragged_z = R.dimen.mtrl_card_dragged_z;

  public static final int mtrl_card_elevation = R.dimen.mtrl_card_elevation;

  public static final int mtrl_card_spacing = R.dimen.mtrl_card_spacing;

  public static final int mtrl_chip_pressed_translation_z = R.dimen.mtrl_chip_pressed_translation_z;

  public static final int mtrl_chip_text_size = R.dimen.mtrl_chip_text_size;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation =
      R.dimen.mtrl_exposed_dropdown_menu_popup_elevation;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset =
      R.dimen.mtrl_exposed_dropdown_menu_popup_vertical_offset;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding =
      R.dimen.mtrl_exposed_dropdown_menu_popup_vertical_padding;

  public static final int mtrl_extended_fab_bottom_padding = R.dimen.mtrl_extended_fab_bottom_padding;

  public static final int mtrl_extended_fab_disabled_elevation =
      R.dimen.mtrl_extended_fab_disabled_elevation;

  public static final int mtrl_extended_fab_disabled_translation_z =
      R.dimen.mtrl_extended_fab_disabled_translation_z;

  public static final int mtrl_extended_fab_elevation = R.dimen.mtrl_extended_fab_elevation;

  public static final int mtrl_extended_fab_end_padding = R.dimen.mtrl_extended_fab_end_padding;

  public static final int mtrl_extended_fab_end_padding_icon =
      R.dimen.mtrl_extended_fab_end_padding_icon;

  public static final int mtrl_extended_fab_icon_size = R.dimen.mtrl_extended_fab_icon_size;

  public static final int mtrl_extended_fab_icon_text_spacing =
      R.dimen.mtrl_extended_fab_icon_text_spacing;

  public static final int mtrl_extended_fab_min_height = R.dimen.mtrl_extended_fab_min_height;

  public static final int mtrl_extended_fab_min_width = R.dimen.mtrl_extended_fab_min_width;

  public static final int mtrl_extended_fab_start_padding = R.dimen.mtrl_extended_fab_start_padding;

  public static final int mtrl_extended_fab_start_padding_icon =
      R.dimen.mtrl_extended_fab_start_padding_icon;

  public static final int mtrl_extended_fab_top_padding = R.dimen.mtrl_extended_fab_top_padding;

  public static final int mtrl_extended_fab_translation_z_base =
      R.dimen.mtrl_extended_fab_translation_z_base;

  public static final int mtrl_extended_fab_translation_z_hovered_focused =
      R.dimen.mtrl_extended_fab_translation_z_hovered_focused;

  public static final int mtrl_extended_fab_translation_z_pressed =
      R.dimen.mtrl_extended_fab_translation_z_pressed;

  public static final int mtrl_fab_elevation = R.dimen.mtrl_fab_elevation;

  public static final int mtrl_fab_min_touch_target = R.dimen.mtrl_fab_min_touch_target;

  public static final int mtrl_fab_translation_z_hovered_focused =
      R.dimen.mtrl_fab_translation_z_hovered_focused;

  public static final int mtrl_fab_translation_z_pressed = R.dimen.mtrl_fab_translation_z_pressed;

  public static final int mtrl_high_ripple_default_alpha = R.dimen.mtrl_high_ripple_default_alpha;

  public static final int mtrl_high_ripple_focused_alpha = R.dimen.mtrl_high_ripple_focused_alpha;

  public static final int mtrl_high_ripple_hovered_alpha = R.dimen.mtrl_high_ripple_hovered_alpha;

  public static final int mtrl_high_ripple_pressed_alpha = R.dimen.mtrl_high_ripple_pressed_alpha;

  public static final int mtrl_low_ripple_default_alpha = R.dimen.mtrl_low_ripple_default_alpha;

  public static final int mtrl_low_ripple_focused_alpha = R.dimen.mtrl_low_ripple_focused_alpha;

  public static final int mtrl_low_ripple_hovered_alpha = R.dimen.mtrl_low_ripple_hovered_alpha;

  public static final int mtrl_low_ripple_pressed_alpha = R.dimen.mtrl_low_ripple_pressed_alpha;

  public static final int mtrl_min_touch_target_size = R.dimen.mtrl_min_touch_target_size;

  public static final int mtrl_navigation_bar_item_default_icon_size =
      R.dimen.mtrl_navigation_bar_item_default_icon_size;

  public static final int mtrl_navigation_bar_item_default_margin =
      R.dimen.mtrl_navigation_bar_item_default_margin;

  public static final int mtrl_navigation_elevation = R.dimen.mtrl_navigation_elevation;

  public static final int mtrl_navigation_item_horizontal_padding =
      R.dimen.mtrl_navigation_item_horizontal_padding;

  public static final int mtrl_navigation_item_icon_padding = R.dimen.mtrl_navigation_item_icon_padding;

  public static final int mtrl_navigation_item_icon_size = R.dimen.mtrl_navigation_item_icon_size;

  public static final int mtrl_navigation_item_shape_horizontal_margin =
      R.dimen.mtrl_navigation_item_shape_horizontal_margin;

  public static final int mtrl_navigation_item_shape_vertical_margin =
      R.dimen.mtrl_navigation_item_shape_vertical_margin;

  public static final int mtrl_navigation_rail_active_text_size =
      R.dimen.mtrl_navigation_rail_active_text_size;

  public static final int mtrl_navigation_rail_compact_width =
      R.dimen.mtrl_navigation_rail_compact_width;

  public static final int mtrl_navigation_rail_default_width =
      R.dimen.mtrl_navigation_rail_default_width;

  public static final int mtrl_navigation_rail_elevation = R.dimen.mtrl_navigation_rail_elevation;

  public static final int mtrl_navigation_rail_icon_margin = R.dimen.mtrl_navigation_rail_icon_margin;

  public static final int mtrl_navigation_rail_icon_size = R.dimen.mtrl_navigation_rail_icon_size;

  public static final int mtrl_navigation_rail_margin = R.dimen.mtrl_navigation_rail_margin;

  public static final int mtrl_navigation_rail_text_bottom_margin =
      R.dimen.mtrl_navigation_rail_text_bottom_margin;

  public static final int mtrl_navigation_rail_text_size = R.dimen.mtrl_navigation_rail_text_size;

  public static final int mtrl_progress_circular_inset = R.dimen.mtrl_progress_circular_inset;

  public static final int mtrl_progress_circular_inset_extra_small =
      R.dimen.mtrl_progress_circular_inset_extra_small;

  public static final int mtrl_progress_circular_inset_medium =
      R.dimen.mtrl_progress_circular_inset_medium;

  public static final int mtrl_progress_circular_inset_small =
      R.dimen.mtrl_progress_circular_inset_small;

  public static final int mtrl_progress_circular_radius = R.dimen.mtrl_progress_circular_radius;

  public static final int mtrl_progress_circular_size = R.dimen.mtrl_progress_circular_size;

  public static final int mtrl_progress_circular_size_extra_small =
      R.dimen.mtrl_progress_circular_size_extra_small;

  public static final int mtrl_progress_circular_size_medium =
      R.dimen.mtrl_progress_circular_size_medium;

  public static final int mtrl_progress_circular_size_small = R.dimen.mtrl_progress_circular_size_small;

  public static final int mtrl_progress_circular_track_thickness_extra_small =
      R.dimen.mtrl_progress_circular_track_thickness_extra_small;

  public static final int mtrl_progress_circular_track_thickness_medium =
      R.dimen.mtrl_progress_circular_track_thickness_medium;

  public static final int mtrl_progress_circular_track_thickness_small =
      R.dimen.mtrl_progress_circular_track_thickness_small;

  public static final int mtrl_progress_indicator_full_rounded_corner_radius =
      R.dimen.mtrl_progress_indicator_full_rounded_corner_radius;

  public static final int mtrl_progress_track_thickness = R.dimen.mtrl_progress_track_thickness;

  public static final int mtrl_shape_corner_size_large_component =
      R.dimen.mtrl_shape_corner_size_large_component;

  public static final int mtrl_shape_corner_size_medium_component =
      R.dimen.mtrl_shape_corner_size_medium_component;

  public static final int mtrl_shape_corner_size_small_component =
      R.dimen.mtrl_shape_corner_size_small_component;

  public static final int mtrl_slider_halo_radius = R.dimen.mtrl_slider_halo_radius;

  public static final int mtrl_slider_label_padding = R.dimen.mtrl_slider_label_padding;

  public static final int mtrl_slider_label_radius = R.dimen.mtrl_slider_label_radius;

  public static final int mtrl_slider_label_square_side = R.dimen.mtrl_slider_label_square_side;

  public static final int mtrl_slider_thumb_elevation = R.dimen.mtrl_slider_thumb_elevation;

  public static final int mtrl_slider_thumb_radius = R.dimen.mtrl_slider_thumb_radius;

  public static final int mtrl_slider_tick_radius = R.dimen.mtrl_slider_tick_radius;

  public static final int mtrl_slider_track_height = R.dimen.mtrl_slider_track_height;

  public static final int mtrl_slider_track_side_padding = R.dimen.mtrl_slider_track_side_padding;

  public static final int mtrl_slider_widget_height = R.dimen.mtrl_slider_widget_height;

  public static final int mtrl_snackbar_action_text_color_alpha =
      R.dimen.mtrl_snackbar_action_text_color_alpha;

  public static final int mtrl_snackbar_background_corner_radius =
      R.dimen.mtrl_snackbar_background_corner_radius;

  public static final int mtrl_snackbar_background_overlay_color_alpha =
      R.dimen.mtrl_snackbar_background_overlay_color_alpha;

  public static final int mtrl_snackbar_margin = R.dimen.mtrl_snackbar_margin;

  public static final int mtrl_snackbar_message_margin_horizontal =
      R.dimen.mtrl_snackbar_message_margin_horizontal;

  public static final int mtrl_snackbar_padding_horizontal = R.dimen.mtrl_snackbar_padding_horizontal;

  public static final int mtrl_switch_text_padding = R.dimen.mtrl_switch_text_padding;

  public static final int mtrl_switch_thumb_elevation = R.dimen.mtrl_switch_thumb_elevation;

  public static final int mtrl_switch_thumb_icon_size = R.dimen.mtrl_switch_thumb_icon_size;

  public static final int mtrl_switch_thumb_size = R.dimen.mtrl_switch_thumb_size;

  public static final int mtrl_switch_track_height = R.dimen.mtrl_switch_track_height;

  public static final int mtrl_switch_track_width = R.dimen.mtrl_switch_track_width;

  public static final int mtrl_textinput_box_corner_radius_medium =
      R.dimen.mtrl_textinput_box_corner_radius_medium;

  public static final int mtrl_textinput_box_corner_radius_small =
      R.dimen.mtrl_textinput_box_corner_radius_small;

  public static final int mtrl_textinput_box_label_cutout_padding =
      R.dimen.mtrl_textinput_box_label_cutout_padding;

  public static final int mtrl_textinput_box_stroke_width_default =
      R.dimen.mtrl_textinput_box_stroke_width_default;

  public static final int mtrl_textinput_box_stroke_width_focused =
      R.dimen.mtrl_textinput_box_stroke_width_focused;

  public static final int mtrl_textinput_counter_margin_start =
      R.dimen.mtrl_textinput_counter_margin_start;

  public static final int mtrl_textinput_end_icon_margin_start =
      R.dimen.mtrl_textinput_end_icon_margin_start;

  public static final int mtrl_textinput_outline_box_expanded_padding =
      R.dimen.mtrl_textinput_outline_box_expanded_padding;

  public static final int mtrl_textinput_start_icon_margin_end =
      R.dimen.mtrl_textinput_start_icon_margin_end;

  public static final int mtrl_toolbar_default_height = R.dimen.mtrl_toolbar_default_height;

  public static final int mtrl_tooltip_arrowSize = R.dimen.mtrl_tooltip_arrowSize;

  public static final int mtrl_tooltip_cornerSize = R.dimen.mtrl_tooltip_cornerSize;

  public static final int mtrl_tooltip_minHeight = R.dimen.mtrl_tooltip_minHeight;

  public static final int mtrl_tooltip_minWidth = R.dimen.mtrl_tooltip_minWidth;

  public static final int mtrl_tooltip_padding = R.dimen.mtrl_tooltip_padding;

  public static final int mtrl_transition_shared_axis_slide_distance =
      R.dimen.mtrl_transition_shared_axis_slide_distance;

  public static final int notification_action_icon_size = R.dimen.notification_action_icon_size;

  public static final int notification_action_text_size = R.dimen.notification_action_text_size;

  public static final int notification_big_circle_margin = R.dimen.notification_big_circle_margin;

  public static final int notification_content_margin_start = R.dimen.notification_content_margin_start;

  public static final int notification_large_icon_height = R.dimen.notification_large_icon_height;

  public static final int notification_large_icon_width = R.dimen.notification_large_icon_width;

  public static final int notification_main_column_padding_top =
      R.dimen.notification_main_column_padding_top;

  public static final int notification_media_narrow_margin = R.dimen.notification_media_narrow_margin;

  public static final int notification_right_icon_size = R.dimen.notification_right_icon_size;

  public static final int notification_right_side_padding_top =
      R.dimen.notification_right_side_padding_top;

  public static final int notification_small_icon_background_padding = R.dimen.notification_small_icon_background_padding;

  public static final int notification_small_icon_size_as_large = R.dimen.notification_small_icon_size_as_large;

  public static final int notification_subtext_size = R.dimen.notification_subtext_size;

  public static final int notification_top_pad = R.dimen.notification_top_pad;

  public static final int notification_top_pad_large_text = R.dimen.notification_top_pad_large_text;

  public static final int ob_admob_corner_length = R.dimen.ob_admob_corner_length;

  public static final int ob_admob_default_margin = R.dimen.ob_admob_default_margin;

  public static final int ob_admob_native_ad_cta_btn_height = R.dimen.ob_admob_native_ad_cta_btn_height;

  public static final int ob_admob_native_ad_headline_font_size = R.dimen.ob_admob_native_ad_headline_font_size;

  public static final int ob_admob_native_ad_logo_dim = R.dimen.ob_admob_native_ad_logo_dim;

  public static final int ob_admob_padding = R.dimen.ob_admob_padding;

  public static final int ob_admob_progress_width = R.dimen.ob_admob_progress_width;

  public static final int ob_admob_snap_radius = R.dimen.ob_admob_snap_radius;

  public static final int ob_admob_target_radius = R.dimen.ob_admob_target_radius;

  public static final int ob_default_card_height = R.dimen.ob_default_card_height;

  public static final int ob_imageCompress_default_circle_indicator_radius = R.dimen.ob_imageCompress_default_circle_indicator_radius;

  public static final int ob_imageCompress_default_circle_indicator_stroke_width = R.dimen.ob_imageCompress_default_circle_indicator_stroke_width;

  public static final int qr_colmn_dim = R.dimen.qr_colmn_dim;

  public static final int sbmain_footer_height = R.dimen.sbmain_footer_height;

  public static final int selected_item_pd = R.dimen.selected_item_pd;

  public static final int splash_logo_dim = R.dimen.splash_logo_dim;

  public static final int sticker_column_dim = R.dimen.sticker_column_dim;

  public static final int text_panel_width = R.dimen.text_panel_width;

  public static final int toolbar_height = R.dimen.toolbar_height;

  public static final int tooltip_corner_radius = R.dimen.tooltip_corner_radius;

  public static final int tooltip_horizontal_padding = R.dimen.tooltip_horizontal_padding;

  public static final int tooltip_margin = R.dimen.tooltip_margin;

  public static final int tooltip_precise_anchor_extra_offset =
      R.dimen.tooltip_precise_anchor_extra_offset;

  public static final int tooltip_precise_anchor_threshold = R.dimen.tooltip_precise_anchor_threshold;

  public static final int tooltip_vertical_padding = R.dimen.tooltip_vertical_padding;

  public static final int tooltip_y_offset_non_touch = R.dimen.tooltip_y_offset_non_touch;

  // The list ends here in character order, so a new field whose name sorts after
  // tooltip_y_offset_touch goes below it. Each new field needs an R.dimen entry with the same
  // name, or the class will not compile.
  public static final int tooltip_y_offset_touch = R.dimen.tooltip_y_offset_touch;
}
